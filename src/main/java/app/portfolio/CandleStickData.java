/*
 * Immutable value for one candle: a timestamp, four int prices and a volume held as a string.
 * equals compares all six fields. hashCode folds them into one 31-based chain, and toString lists
 * each field by name. Two candles built from the same values are therefore interchangeable as map
 * keys or list entries.
 */
package app.portfolio;

import kotlin.jvm.internal.Intrinsics;

public final class CandleStickData {

    public final long timestamp;



    public final int marketPrice;

    public final int closingPrice;

    public final int highPrice;

    public final int lowPrice;

    public final String transactionVol;

    public CandleStickData(long timestamp, int marketPrice, int closingPrice, int highPrice, int lowPrice, String transactionVol) {
        // A null volume is rejected with an exception before any field is set.
        Intrinsics.checkNotNullParameter(transactionVol, "transactionVol");
        this.timestamp = timestamp;
        this.marketPrice = marketPrice;
        this.closingPrice = closingPrice;
        this.highPrice = highPrice;
        this.lowPrice = lowPrice;
        this.transactionVol = transactionVol;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CandleStickData)) {
            return false;
        }
        CandleStickData candleStickData = (CandleStickData) obj;
        // The volume is compared by string equality, so "1.0" and "1.00" make two candles unequal
        // even when every number matches.
        return this.timestamp == candleStickData.timestamp && this.marketPrice == candleStickData.marketPrice && this.closingPrice == candleStickData.closingPrice && this.highPrice == candleStickData.highPrice && this.lowPrice == candleStickData.lowPrice && Intrinsics.areEqual(this.transactionVol, candleStickData.transactionVol);
    }

    public int hashCode() {
        // The chain is ((((ts·31+market)·31+closing)·31+high)·31+low)·31, plus the volume's hash;
        // the + 0 adds nothing. Example: timestamp 1, all prices 0 and volume "0" give 1·31^5 =
        // 28629151, plus 48 for "0", which is 28629199.
        return this.transactionVol.hashCode() + ((((((((((Long.hashCode(this.timestamp) * 31) + this.marketPrice) * 31) + this.closingPrice) * 31) + this.highPrice) * 31) + this.lowPrice) * 31) + 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CandleStickData(timestamp=");
        sb.append(this.timestamp);
        sb.append(", marketPrice=");
        sb.append(this.marketPrice);
        sb.append(", closingPrice=");
        sb.append(this.closingPrice);
        sb.append(", highPrice=");
        sb.append(this.highPrice);
        sb.append(", lowPrice=");
        sb.append(this.lowPrice);
        sb.append(", transactionVol=");
        sb.append(this.transactionVol);
        sb.append(')');
        return sb.toString();
    }
}
