/*
 * Robolectric tests for three small UI helpers: the visible-height threshold at which
 * KeyboardLayoutWatcher reports a keyboard, the parcel layout that ExtendableSavedState reads and
 * writes, and which messages MainThreadDispatcher's handler callback accepts.
 */
package ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.trading.KeyboardLayoutWatcher;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.util.ReflectionHelpers;
import ui.state.ExtendableSavedState;
import ui.swipe.MainThreadDispatcher;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    @Test public void keyboardIsReportedWhenTheVisibleHeightDropsByMoreThan150() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> shown = new ArrayList<>();
        new KeyboardLayoutWatcher(activity.getWindow(), h -> { shown.add((Integer) h); return Unit.INSTANCE; }, null, 0);
        View decor = activity.getWindow().getDecorView();
        int full = decor.getHeight();
        // the visible frame follows the display; each layout pass is compared with the last one
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        // First 150 px less than full, then full again, then 151 px less: only the last drop is
        // reported, and with 151, so a drop must exceed 150 against the previous pass.
        for (int visible : new int[] {full, full - 150, full, full - 151}) {
            display.setHeight(visible);
            decor.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
            if (visible != full - 151) assertEquals(Collections.emptyList(), shown);
        }
        assertEquals(Collections.singletonList(151), shown);
    }

    @Test public void namedBundlesSurviveAParcelRoundTrip() {
        Bundle superState = new Bundle();
        superState.putInt("scroll", 7);
        Bundle a = new Bundle();
        a.putString("text", "BTC");
        Bundle b = new Bundle();
        b.putBoolean("open", true);
        // The parcel is built by hand in the order createFromParcel reads it: the super state, the
        // count, the key array, then the bundles in key order.
        Parcel in = Parcel.obtain();
        in.writeParcelable(superState, 0);
        in.writeInt(2);
        in.writeStringArray(new String[] {"a", "b"});
        in.writeTypedArray(new Bundle[] {a, b}, 0);
        in.setDataPosition(0);
        ExtendableSavedState first = ExtendableSavedState.CREATOR.createFromParcel(in);
        in.recycle();

        // Writing the first state and reading it back through the class-loader variant checks that
        // writeToParcel produces the same layout.
        Parcel out = Parcel.obtain();
        first.writeToParcel(out, 0);
        out.setDataPosition(0);
        ExtendableSavedState second = ((Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR)
                .createFromParcel(out, getClass().getClassLoader());
        out.recycle();
        assertEquals(2, second.states.size());
        assertEquals("BTC", second.states.get("a").getString("text"));
        assertTrue(second.states.get("b").getBoolean("open"));
        assertEquals(7, ((Bundle) second.getSuperState()).getInt("scroll"));
    }

    @Test public void dispatcherHandlesMarkedCodeZeroOnly() {
        Handler handler = new MainThreadDispatcher().handler;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        // The callback is read from Handler's mCallback field so it can be called directly: it
        // returns true only for code 0 carrying a DispatchMarker, and dispatching a code-0 message
        // with no object throws NullPointerException.
        Handler.Callback callback = ReflectionHelpers.getField(handler, "mCallback");
        assertTrue(callback.handleMessage(Message.obtain(handler, 0, new MainThreadDispatcher.DispatchMarker())));
        assertFalse(callback.handleMessage(Message.obtain(handler, 1, new MainThreadDispatcher.DispatchMarker())));
        assertFalse(callback.handleMessage(Message.obtain(handler, 2)));
        assertThrows(NullPointerException.class, () -> handler.dispatchMessage(Message.obtain(handler, 0)));
    }
}
