package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HistoryItemBinding;

import f.n.c.h_2;

/**
 * Row holder for the trade history list; it keeps the binding so that views are found once per
 * row.
 */
public final class HistoryViewHolder
extends RecyclerView.ViewHolder {
    public final HistoryItemBinding binding;

    public HistoryViewHolder(HistoryItemBinding historyItemBinding) {
        h_2.d(historyItemBinding, "binding");
        super(historyItemBinding.rootView);
        this.binding = historyItemBinding;
    }
}
