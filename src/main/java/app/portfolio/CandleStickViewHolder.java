package app.portfolio;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CandleStickItemBinding;
import f.n.c.h_2;

/**
 * Holds a candle row's binding. The root of that binding is the item view.
 */
public final class CandleStickViewHolder extends RecyclerView.b0 {

    public final CandleStickItemBinding binding;

    public CandleStickViewHolder(CandleStickItemBinding candleStickItemBinding) {
        super(candleStickItemBinding.root);
        h_2.d(candleStickItemBinding, "binding");
        this.binding = candleStickItemBinding;
    }
}
