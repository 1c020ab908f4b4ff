/*
 * Runs on every global layout of the window and compares the height of the visible display frame
 * with the last height stored in the watcher. A drop larger than the threshold counts as the
 * keyboard opening, and its height goes to the shown callback. A rise larger than the threshold
 * calls the hidden callback, and smaller changes do nothing.
 */
package app.trading;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 키보드 가시성 리스너
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardLayoutWatcher watcher;

    public KeyboardVisibilityListener(KeyboardLayoutWatcher keyboardLayoutWatcher) {
        this.watcher = keyboardLayoutWatcher;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        KeyboardLayoutWatcher watcher = this.watcher;
        Intrinsics.checkNotNullParameter(watcher, "this$0");
        watcher.window.getDecorView().getWindowVisibleDisplayFrame(watcher.visibleFrame);
        int height = watcher.visibleFrame.height();
        // A lastHeight of 0 means nothing has been measured yet, so the first layout only records
        // a baseline.
        if (watcher.lastHeight != 0) {
            int threshold = watcher.heightThreshold;
            int lastHeight = watcher.lastHeight;
            if (lastHeight > height + threshold) {
                // Example: last height 1800, new height 1000, threshold 150 gives 1800 > 1150, so
                // the keyboard counts as shown; with a decor height of 2000 and a visible bottom
                // of 1200, the reported keyboard height is 800.
                int keyboardHeight = watcher.window.getDecorView().getHeight() - watcher.visibleFrame.bottom;
                Function1<Integer, Unit> onShown = watcher.onKeyboardShown;
                if (onShown != null) {
                    onShown.invoke(Integer.valueOf(keyboardHeight));
                }
            } else if (lastHeight + threshold < height) {
                Function0<Unit> onHidden = watcher.onKeyboardHidden;
                if (onHidden != null) {
                    onHidden.invoke();
                }
            }
        }
        watcher.lastHeight = height;
    }
}
