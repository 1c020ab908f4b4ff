/*
 * Holds a second set of display values for one coin: name, held amount, average purchase price,
 * profit as a whole number, purchase price, profit percentage and evaluation price. All but profit
 * are strings, so any arithmetic or formatting happens in the code that reads them. Equality
 * compares all seven fields with null-safe checks. The hash combines the fields in declaration
 * order with the factor 31, so equal objects hash alike.
 */
package app.portfolio;

import kotlin.jvm.internal.Intrinsics;

public final class ShowUserCoinPro {
    public String coinName;
    public String coinRetention;
    public String coinAverPurchase;
    public long income;
    public String purchasePrice;
    public String incomePer;
    public String evaluationPrice;

    public ShowUserCoinPro(String coinName, String coinRetention, String coinAverPurchase, long income, String purchasePrice, String incomePer, String evaluationPrice) {
        this.coinName = coinName;
        this.coinRetention = coinRetention;
        this.coinAverPurchase = coinAverPurchase;
        this.income = income;
        this.purchasePrice = purchasePrice;
        this.incomePer = incomePer;
        this.evaluationPrice = evaluationPrice;
    }

    /**
     * Fields are checked in declaration order and the first mismatch returns false; income is
     * compared as a primitive.
     */
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowUserCoinPro)) return false;
        ShowUserCoinPro that = (ShowUserCoinPro) other;

        if (!Intrinsics.areEqual(this.coinName, that.coinName))
            return false;
        if (!Intrinsics.areEqual(this.coinRetention, that.coinRetention))
            return false;
        if (!Intrinsics.areEqual(this.coinAverPurchase, that.coinAverPurchase))
            return false;
        if (this.income != that.income)
            return false;
        if (!Intrinsics.areEqual(this.purchasePrice, that.purchasePrice))
            return false;
        if (!Intrinsics.areEqual(this.incomePer, that.incomePer))
            return false;
        if (!Intrinsics.areEqual(this.evaluationPrice, that.evaluationPrice))
            return false;
        return true;
    }

    /**
     * Each string field is dereferenced, so hashing needs all of them non-null; a null
     * evaluationPrice, for example, throws NullPointerException.
     */
    public int hashCode() {
        int result = coinName.hashCode();
        result = 31 * result + coinRetention.hashCode();
        result = 31 * result + coinAverPurchase.hashCode();
        result = 31 * result + Long.hashCode(income);
        result = 31 * result + purchasePrice.hashCode();
        result = 31 * result + incomePer.hashCode();
        result = 31 * result + evaluationPrice.hashCode();
        return result;
    }

    public String toString() {
        return "ShowUserCoinPro(coinName=" + this.coinName + ", coinRetention=" + this.coinRetention + ", coinAverPurchase=" + this.coinAverPurchase + ", income=" + this.income + ", purchasePrice=" + this.purchasePrice + ", incomePer=" + this.incomePer + ", evaluationPrice=" + this.evaluationPrice + ')';
    }
}
