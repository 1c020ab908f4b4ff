/*
 * Holds one holdings row's binding and hands its root to RecyclerView as the item view, so bind
 * code reaches each field directly.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProViewHolder
extends RecyclerView.ViewHolder {
    public final ProItemBinding binding;

    public ProViewHolder(ProItemBinding proItemBinding) {
        super(proItemBinding.root);
        Intrinsics.checkNotNullParameter(proItemBinding, "binding");
        this.binding = proItemBinding;
    }
}
