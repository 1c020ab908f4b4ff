/*
 * Binds activity_search_coin: inflates it without a parent, requires editText and then
 * recyclerView, and throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kunize.cryptocurrency.R;

public final class CoordinatorBinding {
    public final CoordinatorLayout coordinator;
    public final EditText editText;
    public final RecyclerView recyclerView;

    public CoordinatorBinding(CoordinatorLayout coordinator, EditText editText, RecyclerView recyclerView) {
        this.coordinator = coordinator;
        this.editText = editText;
        this.recyclerView = recyclerView;
    }

    public static CoordinatorBinding inflate(LayoutInflater inflater) {
        // Created detached; the caller attaches the root.
        View view = inflater.inflate(R.layout.activity_search_coin, null, false);
        // i holds the id looked up last, so the exception at the end names the missing view.
        int i = R.id.editText;
        EditText editText = view.findViewById(i);
        // recyclerView is looked up only when editText was found, so a missing editText is the one
        // reported.
        if (editText != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = view.findViewById(i);
            if (recyclerView != null) {
                // The root must itself be a CoordinatorLayout, or the cast throws
                // ClassCastException.
                return new CoordinatorBinding((CoordinatorLayout) view, editText, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
