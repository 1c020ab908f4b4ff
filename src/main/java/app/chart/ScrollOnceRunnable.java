/*
 * Runnable that scrolls the fragment's order book list to position 35 on its first run. A shared
 * BooleanRef makes every later run skip the scroll, including runs of other runnables that hold
 * the same ref.
 */
package app.chart;

import kotlin.jvm.internal.Ref;

public final class ScrollOnceRunnable implements Runnable {
    public final Ref.BooleanRef scrolled;
    public final TransactionFragment fragment;

    public ScrollOnceRunnable(Ref.BooleanRef scrolledFlag, TransactionFragment transactionFragment) {
        this.scrolled = scrolledFlag;
        this.fragment = transactionFragment;
    }

    @Override
    public final void run() {
        // Scrolls the list only on the first run.
        if (!this.scrolled.element) {
            this.fragment.getBinding().orderBookRecycler.scrollToPosition(35);
            // The flag is set only after scrollToPosition returns, so if that call throws, the
            // flag stays false and the next run tries again.
            this.scrolled.element = true;
        }
    }
}
