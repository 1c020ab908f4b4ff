package app.chart;

/**
 * Runnable that scrolls the list once. The flag object is shared, so every runnable holding the
 * same flag scrolls at most once in total.
 */
public final class ScrollOnceRunnable implements Runnable {
    public final f.n.c.q scrolled;
    public final TransactionFragment fragment;

    public ScrollOnceRunnable(f.n.c.q scrolledFlag, TransactionFragment transactionFragment) {
        this.scrolled = scrolledFlag;
        this.fragment = transactionFragment;
    }

    @Override
    public final void run() {
        // Scrolls the list only on the first run.
        if (!this.scrolled.a) {
            this.fragment.getBinding().recyclerView.i0(35);
            // The flag is set after scrolling, so every later run is a no-op.
            this.scrolled.a = true;
        }
    }
}
