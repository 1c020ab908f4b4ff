/*
 * Holds the state used to detect the soft keyboard from window layout changes: the window, the
 * last measured visible height, a 150-pixel threshold and the shown callback. The constructor
 * registers a KeyboardVisibilityListener on the decor view's tree observer, and that listener
 * reads and updates this state on every global layout.
 */
package app.trading;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 키보드 레이아웃 감시
 */
public final class KeyboardLayoutWatcher {
    public int lastHeight = 0;
    public final Window window;
    public final Function1<Integer, Unit> onKeyboardShown;

    public KeyboardLayoutWatcher(Window window, Function1 onShown, Function0 onHidden, int mask) {
        // When bit 2 of mask is set, the shown callback that was passed in is dropped and stays
        // null.
        int shownMask = mask & 2;
        Intrinsics.checkNotNullParameter(window, "window");
        onShown = shownMask != 0 ? null : onShown;
        int hiddenMask = mask & 4;
        this.window = window;
        this.onKeyboardShown = onShown;
        // 숨김 콜백은 전달된 값과 관계없이 사용하지 않음
        this.onKeyboardHidden = null;
        this.heightThreshold = 150;
        this.visibleFrame = new Rect();
        this.layoutListener = new KeyboardVisibilityListener(this);
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    public final Rect visibleFrame;
    public final int heightThreshold;
    public final Function0<Unit> onKeyboardHidden;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
