package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProItemBinding {
    public final ConstraintLayout root;
    public final TextView labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven;
    /**
     * labelOne and labelTwo take titleOne and titleTwo, and labelThree to labelSeven take the five
     * tip views in order. Price, rate and tag views are not kept.
     */
    public ProItemBinding(ConstraintLayout root, TextView titleOne,
                          TextView titleTwo, TextView priceOne, TextView priceTwo,
                          TextView rateOne, TextView rateTwo, TextView tagOne, TextView tagTwo,
                          TextView tipTitleOne, TextView tipContentOne, TextView tipTitleTwo,
                          TextView tipPriceOne, TextView tipPriceTwo) {
        this.root = root;
        this.labelOne = titleOne;
        this.labelTwo = titleTwo;
        this.labelThree = tipTitleOne;
        this.labelFour = tipContentOne;
        this.labelFive = tipTitleTwo;
        this.labelSix = tipPriceOne;
        this.labelSeven = tipPriceTwo;
    }
}
