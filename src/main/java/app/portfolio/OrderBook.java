/*
 * One order book row: a type and a price as strings and a quantity as a double. equals, hashCode
 * and toString cover all three. The bitmask constructor supplies defaults, and the no-argument
 * constructor uses it to fill every field.
 */
package app.portfolio;

import kotlin.jvm.internal.Intrinsics;

public final class OrderBook {

    public String type;

    public String price;

    public final double quantity;

    public OrderBook(String type, String price, double quantity) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(price, "price");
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
        // Comparing boxed doubles uses Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
        return Intrinsics.areEqual(this.type, orderBook.type) && Intrinsics.areEqual(this.price, orderBook.price) && Intrinsics.areEqual(Double.valueOf(this.quantity), Double.valueOf(orderBook.quantity));
    }

    public int hashCode() {
        return Double.hashCode(this.quantity) + (this.type.hashCode() * 31 + this.price.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OrderBook(type=");
        sb.append(this.type);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(')');
        return sb.toString();
    }

    public OrderBook(String type, String price, double quantity, int defaults) {
        // Each bit picks one default: 1 sets type "bid", 2 sets price "0" and 4 sets quantity 0.0.
        // A mask of 5, for example, defaults type and quantity.
        this((defaults & 1) != 0 ? "bid" : null, (defaults & 2) != 0 ? "0" : null, (defaults & 4) != 0 ? 0.0d : quantity);
    }

    public OrderBook() {
        // Mask 7 sets all three bits, giving type "bid", price "0" and quantity 0.0.
        this(null, null, 0.0d, 7);
    }
}
