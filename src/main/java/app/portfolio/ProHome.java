/*
 * Mutable list-row model with six string fields and two flags, each compared by equals and hashed
 * into hashCode. The main constructor rejects null for every string. The bitmask constructor fills
 * defaults, and the no-argument constructor passes 255 so that every field gets its default.
 */
package app.portfolio;

import kotlin.jvm.internal.Intrinsics;

public final class ProHome {
    public String coinName;
    public String nowPrice;

    public String changeRate;

    public String changeAmount;

    public String volume;

    public String code;

    public boolean isChanged;

    public boolean up;

    public ProHome() {
        // 255 has all eight low bits set, so all eight fields take their defaults.
        this(null, null, null, null, null, null, false, false, 255);
    }

    /**
     * A null in any of the six strings throws before any field is assigned.
     */
    public ProHome(String coinName, String nowPrice, String changeRate, String changeAmount, String volume, String code, boolean isChanged, boolean up) {
        Intrinsics.checkNotNullParameter(coinName, "coinName");
        Intrinsics.checkNotNullParameter(nowPrice, "nowPrice");
        Intrinsics.checkNotNullParameter(changeRate, "changeRate");
        Intrinsics.checkNotNullParameter(changeAmount, "changeAmount");
        Intrinsics.checkNotNullParameter(volume, "volume");
        Intrinsics.checkNotNullParameter(code, "code");
        this.coinName = coinName;
        this.nowPrice = nowPrice;
        this.changeRate = changeRate;
        this.changeAmount = changeAmount;
        this.volume = volume;
        this.code = code;
        this.isChanged = isChanged;
        this.up = up;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProHome)) {
            return false;
        }
        ProHome proHome = (ProHome) obj;
        return Intrinsics.areEqual(this.coinName, proHome.coinName) && Intrinsics.areEqual(this.nowPrice, proHome.nowPrice) && Intrinsics.areEqual(this.changeRate, proHome.changeRate) && Intrinsics.areEqual(this.changeAmount, proHome.changeAmount) && Intrinsics.areEqual(this.volume, proHome.volume) && Intrinsics.areEqual(this.code, proHome.code) && this.isChanged == proHome.isChanged && this.up == proHome.up;
    }

    public int hashCode() {
        // The six string hashes are chained with multiply-by-31 steps, and the result is
        // multiplied by 31 once more to make room for isChanged.
        int partialHash = (((((this.coinName.hashCode() * 31 + this.nowPrice.hashCode()) * 31 + this.changeRate.hashCode()) * 31 + this.changeAmount.hashCode()) * 31 + this.volume.hashCode()) * 31 + this.code.hashCode()) * 31;
        boolean changed = this.isChanged;
        // upValue starts at 1 and becomes 0 below when up is false, so it ends as 1 or 0 like
        // changedValue.
        int upValue = 1;
        int changedValue = changed ? 1 : 0;
        // Example: with partialHash P, isChanged true and up false, the result is (P + 1)·31 + 0.
        int combined = (partialHash + changedValue) * 31;
        boolean upFlag = this.up;
        if (!upFlag) {
            upValue = upFlag ? 1 : 0;
        }
        return combined + upValue;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ProHome(coinName=");
        sb.append(this.coinName);
        sb.append(", nowPrice=");
        sb.append(this.nowPrice);
        sb.append(", changeRate=");
        sb.append(this.changeRate);
        sb.append(", changeAmount=");
        sb.append(this.changeAmount);
        sb.append(", volume=");
        sb.append(this.volume);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", isChanged=");
        sb.append(this.isChanged);
        sb.append(", up=");
        sb.append(this.up);
        sb.append(')');
        return sb.toString();
    }

    public ProHome(String coinName, String nowPrice, String changeRate, String changeAmount, String volume, String code, boolean isChanged, boolean up, int defaults) {
        // Bits pick defaults in order: 1 coinName "", 2 nowPrice "0", 4 changeRate "0", 8
        // changeAmount "0", 0x10 volume "0", 0x20 code "", 0x40 isChanged false and 0x80 up false.
        this((defaults & 1) != 0 ? "" : null, (defaults & 2) != 0 ? "0" : null, (defaults & 4) != 0 ? "0" : null, (defaults & 8) != 0 ? "0" : null,
                (defaults & 0x10) == 0 ? null : "0", (defaults & 0x20) != 0 ? "" : null, (defaults & 0x40) != 0 ? false : isChanged,
                (defaults & 0x80) == 0 ? up : false);
    }
}
