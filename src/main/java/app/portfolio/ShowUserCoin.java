/*
 * Holds the display values for one coin row as shown by CoinAdapter: name, held amount, average
 * purchase price, profit as a whole number, current price, profit percentage and previous-day
 * change. Most values are kept as strings and parsed at bind time. The average is read as a long,
 * and the current price and change are read as doubles. Equality and hashing follow all seven
 * fields in declaration order.
 */
package app.portfolio;

import kotlin.jvm.internal.Intrinsics;

public final class ShowUserCoin {
    public String coinName;
    public String coinRetention;
    public String coinAverPurchase;
    /**
     * The only numeric field; its sign picks the profit colour and plus sign in the adapter.
     */
    public long income;
    public String nowPrice;
    public String incomePer;
    public String prev;

    public ShowUserCoin(String coinName, String coinRetention, String coinAverPurchase, long income, String nowPrice, String incomePer, String prev) {
        this.coinName = coinName;
        this.coinRetention = coinRetention;
        this.coinAverPurchase = coinAverPurchase;
        this.income = income;
        this.nowPrice = nowPrice;
        this.incomePer = incomePer;
        this.prev = prev;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowUserCoin)) return false;
        ShowUserCoin that = (ShowUserCoin) other;
        if (!Intrinsics.areEqual(this.coinName, that.coinName))
            return false;
        if (!Intrinsics.areEqual(this.coinRetention, that.coinRetention))
            return false;
        if (!Intrinsics.areEqual(this.coinAverPurchase, that.coinAverPurchase))
            return false;
        if (this.income != that.income)
            return false;
        if (!Intrinsics.areEqual(this.nowPrice, that.nowPrice))
            return false;
        if (!Intrinsics.areEqual(this.incomePer, that.incomePer))
            return false;
        if (!Intrinsics.areEqual(this.prev, that.prev))
            return false;
        return true;
    }

    /**
     * Calls hashCode on each string field directly, so every string field must be non-null when
     * the object is hashed.
     */
    public int hashCode() {
        int result = coinName.hashCode();
        result = 31 * result + coinRetention.hashCode();
        result = 31 * result + coinAverPurchase.hashCode();
        result = 31 * result + Long.hashCode(income);
        result = 31 * result + nowPrice.hashCode();
        result = 31 * result + incomePer.hashCode();
        result = 31 * result + prev.hashCode();
        return result;
    }

    public String toString() {
        return "ShowUserCoin(coinName=" + this.coinName + ", coinRetention=" + this.coinRetention + ", coinAverPurchase=" + this.coinAverPurchase + ", income=" + this.income + ", nowPrice=" + this.nowPrice + ", incomePer=" + this.incomePer + ", prev=" + this.prev + ')';
    }
}
