package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HistoryItemBinding {
    public final ConstraintLayout root;
    public final TextView title, valueOne, valueTwo, valueThree, valueFour, valueFive;
    /**
     * valueOne to valueFive take orderAmount, boughtPrice, currentPrice, profit and profitRate in
     * that order. The transaction and currency texts are not kept.
     */
    public HistoryItemBinding(ConstraintLayout root,
                              TextView title, TextView transactionDate,TextView transactionAmount, TextView transactionTotalPrice,
                              TextView orderCurrency,TextView orderAmount, TextView boughtPrice,
                              TextView currentPrice, TextView profit, TextView profitRate) {
        this.root = root;
        this.title = title;
        this.valueOne = orderAmount;
        this.valueTwo = boughtPrice;
        this.valueThree = currentPrice;
        this.valueFour = profit;
        this.valueFive = profitRate;
    }
}
