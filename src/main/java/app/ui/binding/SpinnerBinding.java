/*
 * Wraps an already inflated fragment_transaction_history view: bind() requires recyclerView,
 * spinner, tradingVolumeTitle and transactionTitle in that order and throws NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kunize.cryptocurrency.R;

public final class SpinnerBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final Spinner spinner;
    /**
     * Only recyclerView and spinner are stored; the two TextViews are checked in bind() but
     * dropped here.
     */
    public SpinnerBinding(ConstraintLayout root, RecyclerView recyclerView, Spinner spinner, TextView tradingVolumeTitle, TextView title) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

    /**
     * Binds fragment_transaction_history's views; the id looked up last names a missing view.
     */
    public static SpinnerBinding bind(View view) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = view.findViewById(id);
        // Each lookup runs only when the previous view was found, so id names the first missing
        // one.
        if (recyclerView != null) {
            id = R.id.spinner;
            Spinner spinner = view.findViewById(id);
            if (spinner != null) {
                id = R.id.tradingVolumeTitle;
                TextView tradingVolumeTitle = view.findViewById(id);
                if (tradingVolumeTitle != null) {
                    id = R.id.transactionTitle;
                    TextView transactionTitle = view.findViewById(id);
                    if (transactionTitle != null) {
                        // The view passed in must be the ConstraintLayout root, or the cast throws
                        // ClassCastException.
                        return new SpinnerBinding((ConstraintLayout) view, recyclerView, spinner, tradingVolumeTitle, transactionTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
