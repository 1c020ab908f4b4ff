package app.adapter;

import f.n.c.h_2;

/**
 * Posted to clear a row's highlight by painting its layout back to a fixed color.
 */
public final class ResetBackgroundRunnable
implements Runnable
{
    public final OrderListAdapter.OrderViewHolder holder;

    public ResetBackgroundRunnable(OrderListAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        OrderListAdapter.OrderViewHolder orderViewHolder = this.holder;
        h_2.d(orderViewHolder, "this$0");
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        orderViewHolder.binding.itemLayout.setBackgroundColor(-1);
    }
}
