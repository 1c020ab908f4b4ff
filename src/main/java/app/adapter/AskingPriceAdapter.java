/*
 * Shows order book rows in a list, each row tinted by side and carrying a bar scaled to its share
 * of a total quantity. New lists are diffed through OrderBookDiffCallback, views come from a
 * data-bound layout, and totalAmount is shared state the owner sets before rows bind so every bar
 * uses the same total.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemAskingPriceBinding;
import app.portfolio.OrderBook;
import app.portfolio.OrderBookDiffCallback;

import com.kunize.cryptocurrency.MainActivity;
import com.kunize.cryptocurrency.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class AskingPriceAdapter
extends ListAdapter {
    /**
     * Denominator for every row's bar. It starts at 0.0, and a zero total leaves the ratio without
     * a finite value, so it is set to a positive sum before rows bind.
     */
    public double totalAmount;

    public AskingPriceAdapter() {
        super(OrderBookDiffCallback.INSTANCE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        AskingPriceViewHolder askingPriceViewHolder = (AskingPriceViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(askingPriceViewHolder, "holder");
        Object object = getItem(n);
        Intrinsics.checkNotNullExpressionValue(object, "getItem(position)");
        OrderBook orderBook = (OrderBook)object;
        Intrinsics.checkNotNullParameter(orderBook, "data");
        int n2;
        // Rows whose type is exactly "bid" take riseColor; any other type, null included, takes
        // fallColor.
        if (Intrinsics.areEqual(orderBook.type, "bid")) {
            MainActivity.Companion companion = MainActivity.Companion;
            n2 = MainActivity.riseColor;
        } else {
            MainActivity.Companion companion = MainActivity.Companion;
            n2 = MainActivity.fallColor;
        }
        askingPriceViewHolder.itemView.setBackgroundColor(n2);
        TextView textView = askingPriceViewHolder.binding.price;
        // The price text is parsed as a double and rounded to the nearest whole number before
        // formatting, so "1234.6" shows as 1235; text that is not a number throws
        // NumberFormatException.
        textView.setText(NumberFormats.Companion.getPriceFormat().format(MathKt.roundToLong(Double.parseDouble(orderBook.price))));
        askingPriceViewHolder.binding.quantity.setText(String.valueOf(orderBook.quantity));
        // Bar percent is quantity over total times 100, rounded: quantity 2.5 of a total of 10
        // gives 25.
        askingPriceViewHolder.binding.progressBar.setProgress(MathKt.roundToInt(orderBook.quantity / this.totalAmount * 100));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Object object = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_asking_price, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(object, "inflate(layoutInflater, R.layout.item_asking_price,parent,false)");
        ItemAskingPriceBinding binding = (ItemAskingPriceBinding)object;
        return new AskingPriceViewHolder(binding);
    }

    public final class AskingPriceViewHolder
    extends RecyclerView.ViewHolder {
        public final ItemAskingPriceBinding binding;

        public AskingPriceViewHolder(ItemAskingPriceBinding itemAskingPriceBinding) {
            super(itemAskingPriceBinding.getRoot());
            Intrinsics.checkNotNullParameter(AskingPriceAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemAskingPriceBinding, "binding");
            this.binding = itemAskingPriceBinding;
        }
    }

}
