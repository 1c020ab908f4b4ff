package app.ui.binding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SpinnerBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final Spinner spinner;
    /**
     * tradingVolumeTitle and title are accepted but not stored; only root, recyclerView and
     * spinner are kept.
     */
    public SpinnerBinding(ConstraintLayout root, RecyclerView recyclerView, Spinner spinner, TextView tradingVolumeTitle, TextView title) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }
}
