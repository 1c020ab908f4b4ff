/*
 * Mirrors one row of the "db" table. coinNo is the no primary key and the other fields are its
 * text columns. CoinDatabaseHelper.getCoins fills these objects and updateCoin writes them back.
 * Setters exist for retention, purchase and average, and all fields are also public.
 */
package app.portfolio;

import kotlin.jvm.internal.Intrinsics;

public final class UserCoin {
    /**
     * Boxed so it may be null; updateCoin puts it straight into its where clause, where null
     * matches no row.
     */
    public Long coinNo;
    public String coinName;
    public String coinRetention;
    public String coinPurchase;
    public String coinAverPurchase;

    public UserCoin(Long coinNo, String coinName, String coinRetention, String coinPurchase, String coinAverPurchase) {
        this.coinNo = coinNo;
        this.coinName = coinName;
        this.coinRetention = coinRetention;
        this.coinPurchase = coinPurchase;
        this.coinAverPurchase = coinAverPurchase;
    }

    public final void setCoinAverPurchase(String coinAverPurchase) {
        this.coinAverPurchase = coinAverPurchase;
    }


    public final void setCoinPurchase(String coinPurchase) {
        this.coinPurchase = coinPurchase;
    }

    public final void setCoinRetention(String coinRetention) {
        this.coinRetention = coinRetention;
    }


    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UserCoin)) return false;
        UserCoin that = (UserCoin) other;
        if (!Intrinsics.areEqual(this.coinNo, that.coinNo))
            return false;
        if (!Intrinsics.areEqual(this.coinName, that.coinName))
            return false;
        if (!Intrinsics.areEqual(this.coinRetention, that.coinRetention))
            return false;
        if (!Intrinsics.areEqual(this.coinPurchase, that.coinPurchase))
            return false;
        if (!Intrinsics.areEqual(this.coinAverPurchase, that.coinAverPurchase))
            return false;
        return true;
    }

    /**
     * A null coinNo contributes 0, but the string fields are dereferenced and must be non-null.
     * Because the setters change fields used here, a UserCoin should not be modified while it is a
     * key in a hash-based collection.
     */
    public int hashCode() {
        Long no = this.coinNo;
        int result = (no == null ? 0 : no.hashCode());
        result = 31 * result + coinName.hashCode();
        result = 31 * result + coinRetention.hashCode();
        result = 31 * result + coinPurchase.hashCode();
        result = 31 * result + coinAverPurchase.hashCode();
        return result;
    }

    public String toString() {
        return "UserCoin(no=" + this.coinNo + ", coinName=" + this.coinName + ", coinRetention=" + this.coinRetention + ", coinPurchase=" + this.coinPurchase + ", coinAverPurchase=" + this.coinAverPurchase + ')';
    }
}
