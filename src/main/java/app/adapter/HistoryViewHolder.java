/*
 * Holds one trade row's binding, passing its root view to RecyclerView as the item view so bind
 * code can reach each text view directly.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HistoryItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewHolder
extends RecyclerView.ViewHolder {
    public final HistoryItemBinding binding;

    public HistoryViewHolder(HistoryItemBinding historyItemBinding) {
        super(historyItemBinding.root);
        Intrinsics.checkNotNullParameter(historyItemBinding, "binding");
        this.binding = historyItemBinding;
    }
}
