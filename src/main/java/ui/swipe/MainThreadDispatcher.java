/*
 * Owns a Handler on the main looper whose callback accepts only what-0 messages carrying a
 * DispatchMarker, checking each one while holding a shared lock.
 */
package ui.swipe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public class MainThreadDispatcher {
    public static MainThreadDispatcher instance;
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Other what codes return false, so the Handler's own handleMessage receives them.
            if (message.what != 0) {
                return false;
            }
            // An obj of any other type fails this cast with a ClassCastException.
            DispatchMarker dispatchMarker = (DispatchMarker) message.obj;
            synchronized (MainThreadDispatcher.this.lock) {
                // a message without a marker is rejected with a NullPointerException
                if (dispatchMarker == null) {
                    Objects.requireNonNull(dispatchMarker);
                    throw null;
                }
                return true;
            }
        }
    });
    /**
     * Monitor the callback takes around the marker check.
     */
    public final Object lock = new Object();

    /**
     * Empty token type expected as message.obj.
     */
    public static class DispatchMarker {
    }
}
