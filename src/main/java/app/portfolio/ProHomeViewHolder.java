package app.portfolio;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProHomeItemBinding;
import f.n.c.h_2;

/**
 * Holds a ticker row's binding. The root of that binding is the item view.
 */
public final class ProHomeViewHolder extends RecyclerView.b0 {

    public final ProHomeItemBinding binding;

    public ProHomeViewHolder(ProHomeItemBinding proHomeItemBinding) {
        super(proHomeItemBinding.root);
        h_2.d(proHomeItemBinding, "binding");
        this.binding = proHomeItemBinding;
    }
}
