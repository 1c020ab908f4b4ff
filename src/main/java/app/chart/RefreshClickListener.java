package app.chart;

import android.view.View;

/**
 * Click handler that only delegates to the fragment's updatePriceViews(). Any logic belongs there.
 */
public final class RefreshClickListener implements View.OnClickListener {
    public final TransactionFragment fragment;

    public RefreshClickListener(TransactionFragment transactionFragment) {
        this.fragment = transactionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.updatePriceViews();
    }
}
