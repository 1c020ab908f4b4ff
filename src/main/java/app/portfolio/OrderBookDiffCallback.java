package app.portfolio;

import d.p.c.q.d_2;
import f.n.c.h_2;

/**
 * a compares quantity only. b matches rows by price string.
 */
public final class OrderBookDiffCallback extends d_2 {
    public static final OrderBookDiffCallback INSTANCE = new OrderBookDiffCallback();

    @Override
    public boolean a(Object o1, Object o2) {
        OrderBook orderBook = (OrderBook) o1;
        OrderBook orderBook2 = (OrderBook) o2;
        h_2.d(orderBook, "oldItem");
        h_2.d(orderBook2, "newItem");
        // Exact double comparison, so any change in quantity counts as different.
        return orderBook.quantity == orderBook2.quantity;
    }

    @Override
    public boolean b(Object o1, Object o2) {
        OrderBook orderBook = (OrderBook) o1;
        OrderBook orderBook2 = (OrderBook) o2;
        h_2.d(orderBook, "oldItem");
        h_2.d(orderBook2, "newItem");
        return h_2.a(orderBook.price, orderBook2.price);
    }
}
