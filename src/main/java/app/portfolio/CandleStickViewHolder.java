/*
 * ViewHolder that keeps one candle row's binding so an adapter can update its views directly. The
 * binding's root view becomes the holder's itemView.
 */
package app.portfolio;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CandleStickItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CandleStickViewHolder extends RecyclerView.ViewHolder {

    public final CandleStickItemBinding binding;

    public CandleStickViewHolder(CandleStickItemBinding candleStickItemBinding) {
        super(candleStickItemBinding.root);
        Intrinsics.checkNotNullParameter(candleStickItemBinding, "binding");
        this.binding = candleStickItemBinding;
    }
}
