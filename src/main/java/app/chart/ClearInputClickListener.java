/*
 * Click handler that empties the fragment's quantity input and changes nothing else on the screen.
 */
package app.chart;

import android.view.View;

public final class ClearInputClickListener implements View.OnClickListener {
    public final TransactionFragment fragment;

    public ClearInputClickListener(TransactionFragment transactionFragment) {
        this.fragment = transactionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getBinding().quantityInput.setText("");
    }
}
