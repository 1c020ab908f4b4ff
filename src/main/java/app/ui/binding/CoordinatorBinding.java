package app.ui.binding;

import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CoordinatorBinding {
    public final CoordinatorLayout coordinator;
    public final EditText editText;
    public final RecyclerView recyclerView;

    /**
     * Every view passed in is kept, in parameter order.
     */
    public CoordinatorBinding(CoordinatorLayout coordinator, EditText editText, RecyclerView recyclerView) {
        this.coordinator = coordinator;
        this.editText = editText;
        this.recyclerView = recyclerView;
    }
}
