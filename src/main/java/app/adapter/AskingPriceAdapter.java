package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemAskingPriceBinding;
import app.portfolio.OrderBook;
import app.portfolio.OrderBookDiffCallback;

import com.kunize.cryptocurrency.MainActivity;
import com.kunize.cryptocurrency.R;

import d.k.d_2;
import d.p.c.v;

import f.n.c.h_2;

/**
 * Diffing list adapter for order book rows; bids and asks are told apart by background color.
 */
public final class AskingPriceAdapter
extends v {
    /**
     * Divisor for each row's bar; it has to be set to the total quantity before binding, and at
     * zero the bar value becomes infinite or NaN.
     */
    public double totalAmount;

    public AskingPriceAdapter() {
        super(OrderBookDiffCallback.INSTANCE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        AskingPriceViewHolder askingPriceViewHolder = (AskingPriceViewHolder)viewHolder;
        h_2.d(askingPriceViewHolder, "holder");
        Object object = this.c.g.get(n);
        h_2.c(object, "getItem(position)");
        OrderBook orderBook = (OrderBook)object;
        h_2.d(orderBook, "data");
        int n2;
        // Any type other than "bid" is drawn in the fall color.
        if (h_2.a(orderBook.type, "bid")) {
            MainActivity.Companion companion = MainActivity.Companion;
            n2 = MainActivity.riseColor;
        } else {
            MainActivity.Companion companion = MainActivity.Companion;
            n2 = MainActivity.fallColor;
        }
        askingPriceViewHolder.itemView.setBackgroundColor(n2);
        TextView textView = askingPriceViewHolder.binding.price;
        OrderListAdapter instance = OrderListAdapter.instance;
        // The price arrives as text and throws NumberFormatException if it is not numeric.
        textView.setText(OrderListAdapter.decimalFormat.format(e.d.a.b.a.p0(Double.parseDouble(orderBook.price))));
        askingPriceViewHolder.binding.quantity.setText(String.valueOf(orderBook.quantity));
        // The bar shows this row's share of the total in percent, e.g. 2.5 of 10.0 gives 25.
        askingPriceViewHolder.binding.progressBar.setProgress(e.d.a.b.a.n0(orderBook.quantity / this.totalAmount * 100));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        h_2.d(viewGroup, "parent");
        Object object = d_2.b(LayoutInflater.from(viewGroup.getContext()), R.layout.item_asking_price, viewGroup, false);
        h_2.c(object, "inflate(layoutInflater, R.layout.item_asking_price,parent,false)");
        ItemAskingPriceBinding binding = (ItemAskingPriceBinding)object;
        return new AskingPriceViewHolder(binding);
    }

    public final class AskingPriceViewHolder
    extends RecyclerView.ViewHolder {
        public final ItemAskingPriceBinding binding;

        public AskingPriceViewHolder(ItemAskingPriceBinding itemAskingPriceBinding) {
            h_2.d(AskingPriceAdapter.this, "this$0");
            h_2.d(itemAskingPriceBinding, "binding");
            super(itemAskingPriceBinding.g);
            this.binding = itemAskingPriceBinding;
        }
    }

}
