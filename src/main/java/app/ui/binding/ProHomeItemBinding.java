/*
 * Wraps an already inflated search row by finding its one text view and keeping it together with
 * the row's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kunize.cryptocurrency.R;

/**
 * Binding of search_coin_item, one coin name of the search list.
 */
public final class ProHomeItemBinding {
    public final ConstraintLayout root;
    public final TextView textView24;

    public ProHomeItemBinding(ConstraintLayout root, TextView textView24) {
        this.root = root;
        this.textView24 = textView24;
    }

    /**
     * The view passed in must be the row's root and a ConstraintLayout. A missing text view throws
     * with its resource name.
     */
    public static ProHomeItemBinding bind(View view) {
        int i = R.id.textView24;
        TextView textView24 = view.findViewById(i);
        if (textView24 != null) {
            return new ProHomeItemBinding((ConstraintLayout) view, textView24);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
