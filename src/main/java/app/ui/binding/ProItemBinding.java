package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProItemBinding {
    public final ConstraintLayout root;
    public final TextView aver, evaluationAmount, proName, proRetention, purchaseAmount, valuation, valuationRate;
    /**
     * Views come in the alphabetical order of their ids: aver and evaluationAmount take titleOne and
     * titleTwo, and proName to valuationRate take the five tip views in order. The six justText
     * labels (price, rate and tag views) are not kept.
     */
    public ProItemBinding(ConstraintLayout root, TextView titleOne,
                          TextView titleTwo, TextView priceOne, TextView priceTwo,
                          TextView rateOne, TextView rateTwo, TextView tagOne, TextView tagTwo,
                          TextView tipTitleOne, TextView tipContentOne, TextView tipTitleTwo,
                          TextView tipPriceOne, TextView tipPriceTwo) {
        this.root = root;
        this.aver = titleOne;
        this.evaluationAmount = titleTwo;
        this.proName = tipTitleOne;
        this.proRetention = tipContentOne;
        this.purchaseAmount = tipTitleTwo;
        this.valuation = tipPriceOne;
        this.valuationRate = tipPriceTwo;
    }
}
