/*
 * Stateless DiffUtil callback, used through its single INSTANCE. DiffUtil first pairs old and new
 * rows with areItemsTheSame, then calls areContentsTheSame only on those pairs to decide whether a
 * row is rebound.
 */
package app.portfolio;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * areContentsTheSame compares quantity only. areItemsTheSame matches rows by price string.
 */
public final class OrderBookDiffCallback extends DiffUtil.ItemCallback {
    public static final OrderBookDiffCallback INSTANCE = new OrderBookDiffCallback();

    @Override
    public boolean areContentsTheSame(Object o1, Object o2) {
        // The callback is raw-typed, so these casts throw ClassCastException if the list holds
        // anything other than OrderBook.
        OrderBook orderBook = (OrderBook) o1;
        OrderBook orderBook2 = (OrderBook) o2;
        Intrinsics.checkNotNullParameter(orderBook, "oldItem");
        Intrinsics.checkNotNullParameter(orderBook2, "newItem");
        // Exact == on doubles, so a NaN quantity never matches itself and always counts as
        // changed. Type is not compared, so a change of type alone does not rebind the row.
        return orderBook.quantity == orderBook2.quantity;
    }

    @Override
    public boolean areItemsTheSame(Object o1, Object o2) {
        OrderBook orderBook = (OrderBook) o1;
        OrderBook orderBook2 = (OrderBook) o2;
        Intrinsics.checkNotNullParameter(orderBook, "oldItem");
        Intrinsics.checkNotNullParameter(orderBook2, "newItem");
        // Two rows with the same price string count as one item, even when their types differ.
        return Intrinsics.areEqual(orderBook.price, orderBook2.price);
    }
}
