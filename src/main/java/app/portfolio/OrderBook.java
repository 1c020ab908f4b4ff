package app.portfolio;

import e.a.a.a.a;
import f.n.c.h_2;

/**
 * Order book row. Equality and hashing use type, price and quantity.
 */
public final class OrderBook {

    public String type;

    public String price;

    public final double quantity;

    public OrderBook(String type, String price, double quantity) {
        h_2.d(type, "type");
        h_2.d(price, "price");
        this.type = type;
        this.price = price;
        this.quantity = quantity;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderBook)) {
            return false;
        }
        OrderBook orderBook = (OrderBook) obj;
        return h_2.a(this.type, orderBook.type) && h_2.a(this.price, orderBook.price) && h_2.a(Double.valueOf(this.quantity), Double.valueOf(orderBook.quantity));
    }

    public int hashCode() {
        return Double.hashCode(this.quantity) + a.b(this.price, this.type.hashCode() * 31, 31);
    }

    public String toString() {
        StringBuilder sb = a.c("OrderBook(type=");
        sb.append(this.type);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Each bit of defaults replaces one argument. Bit 1 sets type to "bid", bit 2 sets price to
     * "0", bit 4 sets quantity to 0.
     */
    public OrderBook(String type, String price, double quantity, int defaults) {
        this((defaults & 1) != 0 ? "bid" : null, (defaults & 2) != 0 ? "0" : null, (defaults & 4) != 0 ? 0.0d : quantity);
    }

    public OrderBook() {
        // Mask 7 sets all three bits, giving ("bid", "0", 0.0).
        this(null, null, 0.0d, 7);
    }
}
