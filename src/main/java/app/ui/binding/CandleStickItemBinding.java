package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CandleStickItemBinding {
    public final ConstraintLayout root;
    public final TextView labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix;
    /**
     * labelOne to labelSix take nameText through highText in parameter order. lowText, openText,
     * closeText and dateText are accepted but not kept.
     */
    public CandleStickItemBinding(ConstraintLayout root, TextView nameText,
                                  TextView symbolText, TextView priceText,
                                  TextView changeText, TextView RateText,
                                  TextView highText, TextView lowText, TextView openText,
                                  TextView closeText, TextView dateText) {
        this.root = root;
        this.labelOne = nameText;
        this.labelTwo = symbolText;
        this.labelThree = priceText;
        this.labelFour = changeText;
        this.labelFive = RateText;
        this.labelSix = highText;
    }
}
