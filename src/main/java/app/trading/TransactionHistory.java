package app.trading;

/**
 * 거래 기록 항목
 */
public final class TransactionHistory {
    public long timestamp;
    public String type;
    public String name;
    public String amount;
    public String unitPrice;
    public String transactionPrice;

    public TransactionHistory(long timestamp, String type, String name, String amount, String unitPrice, String transactionPrice) {
        // All text fields must be non-null.
        f.n.c.h_2.d(type, "type");
        f.n.c.h_2.d(name, "name");
        f.n.c.h_2.d(amount, "amount");
        f.n.c.h_2.d(unitPrice, "unitPrice");
        f.n.c.h_2.d(transactionPrice, "transactionPrice");
        this.timestamp = timestamp;
        this.type = type;
        this.name = name;
        this.amount = amount;
        this.unitPrice = unitPrice;
        this.transactionPrice = transactionPrice;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionHistory)) {
            return false;
        }
        TransactionHistory transactionHistory = (TransactionHistory) obj;
        // Rows are equal only when the timestamp and all five strings match.
        return this.timestamp == transactionHistory.timestamp && f.n.c.h_2.a(this.type, transactionHistory.type) && f.n.c.h_2.a(this.name, transactionHistory.name) && f.n.c.h_2.a(this.amount, transactionHistory.amount) && f.n.c.h_2.a(this.unitPrice, transactionHistory.unitPrice) && f.n.c.h_2.a(this.transactionPrice, transactionHistory.transactionPrice);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combining over all six fields, consistent with equals.
        return this.transactionPrice.hashCode() + e.a.a.a.a.b(this.unitPrice, e.a.a.a.a.b(this.amount, e.a.a.a.a.b(this.name, e.a.a.a.a.b(this.type, Long.hashCode(this.timestamp) * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = e.a.a.a.a.c("TransactionHistory(timestamp=");
        builder.append(this.timestamp);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", unitPrice=");
        builder.append(this.unitPrice);
        builder.append(", transactionPrice=");
        builder.append(this.transactionPrice);
        builder.append(')');
        return builder.toString();
    }
}
