/*
 * Value type for one recorded trade: a timestamp (the coroutines store System.currentTimeMillis)
 * plus five text fields for trade type, coin name, amount, unit price and total price. The
 * constructor rejects null for any of the text fields. equals and hashCode both use all six
 * fields, so records with the same values compare equal and hash alike, and toString prints every
 * field.
 */
package app.trading;

import kotlin.jvm.internal.Intrinsics;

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
        // Each check throws at once and names the offending parameter, so no record is built with
        // a null text field.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(unitPrice, "unitPrice");
        Intrinsics.checkNotNullParameter(transactionPrice, "transactionPrice");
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
        // The timestamp is compared by value and each string with a null-aware equality check.
        return this.timestamp == transactionHistory.timestamp && Intrinsics.areEqual(this.type, transactionHistory.type) && Intrinsics.areEqual(this.name, transactionHistory.name) && Intrinsics.areEqual(this.amount, transactionHistory.amount) && Intrinsics.areEqual(this.unitPrice, transactionHistory.unitPrice) && Intrinsics.areEqual(this.transactionPrice, transactionHistory.transactionPrice);
    }

    @Override
    public int hashCode() {
        // A nested form of the usual fold: start from the timestamp's hash, then for each string
        // in field order multiply by 31 and add that string's hash. Int overflow wraps silently.
        return this.transactionPrice.hashCode() + (this.unitPrice.hashCode() + (this.amount.hashCode() + (this.name.hashCode() + (this.type.hashCode() + Long.hashCode(this.timestamp) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TransactionHistory(timestamp=");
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
