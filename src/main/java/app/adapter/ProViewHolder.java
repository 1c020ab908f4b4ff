package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProItemBinding;

import f.n.c.h_2;

/**
 * Row holder for the holdings list, keeping its binding next to the root view.
 */
public final class ProViewHolder
extends RecyclerView.ViewHolder {
    public final ProItemBinding binding;

    public ProViewHolder(ProItemBinding proItemBinding) {
        h_2.d(proItemBinding, "binding");
        super(proItemBinding.rootView);
        this.binding = proItemBinding;
    }
}
