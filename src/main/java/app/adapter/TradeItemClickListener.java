package app.adapter;

import android.view.View;

import app.portfolio.ProHome;

import f.n.c.h_2;

/**
 * Forwards a click on an order row to the adapter's order listener with that row's coin name.
 */
public final class TradeItemClickListener
implements View.OnClickListener {
    public final OrderListAdapter adapter;

    public final ProHome item;

    public TradeItemClickListener(OrderListAdapter orderListAdapter, ProHome proHome) {
        this.adapter = orderListAdapter;
        this.item = proHome;
    }

    @Override
    public final void onClick(View view) {
        OrderListAdapter orderListAdapter = this.adapter;
        ProHome proHome = this.item;
        h_2.d(orderListAdapter, "this$0");
        OrderListAdapter.OnOrderClickListener onOrderClickListener = orderListAdapter.itemClickListener;
        if (onOrderClickListener != null) {
            h_2.c(view, "it");
            onOrderClickListener.onOrderClick(view, proHome.coinName);
            return;
        }
        // With no listener set, the click throws instead of passing silently.
        h_2.g("itemClickListener");
        throw null;
    }
}
