package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HistoryItemBinding {
    public final ConstraintLayout root;
    public final TextView amount, name, time, transactionPrice, type, unitPrice;
    /**
     * Views come in the alphabetical order of their ids (amount, the four justText labels, name,
     * time, transactionPrice, type, unitPrice); the labels are not kept.
     */
    public HistoryItemBinding(ConstraintLayout root,
                              TextView title, TextView transactionDate,TextView transactionAmount, TextView transactionTotalPrice,
                              TextView orderCurrency,TextView orderAmount, TextView boughtPrice,
                              TextView currentPrice, TextView profit, TextView profitRate) {
        this.root = root;
        this.amount = title;
        this.name = orderAmount;
        this.time = boughtPrice;
        this.transactionPrice = currentPrice;
        this.type = profit;
        this.unitPrice = profitRate;
    }
}
