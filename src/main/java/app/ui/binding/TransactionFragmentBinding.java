/*
 * Keeps ten of the transaction screen's views in final fields. The other eight parameters are
 * accepted only so the argument list keeps the layout's id order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.autofit.et.lib.AutoFitEditText;

/**
 * The abstract data binding of fragment_transaction, as the data binding processor generates it;
 * FragmentTransactionBinding is its implementation.
 */
public abstract class TransactionFragmentBinding extends ViewDataBinding {
    public final AutoFitEditText quantityInput;
    public final TextView buyTab;
    public final TextView clearButton;
    public final RecyclerView orderBookRecycler;
    public final TextView priceText;
    public final TextView holdingTab;
    public final TextView availableLabel;
    public final TextView totalText;
    public final TextView orderButton;
    public final TextView availableAmount;

    /**
     * Takes fragment_transaction's views in the alphabetical order of their ids (amount,
     * buyButton, clearButton, linearLayout2..5, orderRecyclerView, price, sellButton, textView,
     * textView15, textView31, textView5, textView8, totalPrice, transactionButton,
     * usableProperty). Only the views the fragment uses are kept, under the names it reads.
     */
    public TransactionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoFitEditText quantityInput, TextView buyTab, TextView clearButton, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, RecyclerView orderBookRecycler, TextView priceText, TextView holdingTab, TextView availableLabel, TextView textView15, TextView textView31, TextView textView5, TextView textView8, TextView totalText, TextView orderButton, TextView availableAmount) {
        // Several ids arrive under new names: amount as quantityInput, buyButton as buyTab,
        // orderRecyclerView as orderBookRecycler, price as priceText, sellButton as holdingTab,
        // textView as availableLabel, totalPrice as totalText, transactionButton as orderButton
        // and usableProperty as availableAmount.
        super(_bindingComponent, _root, _localFieldCount);
        // Most parameters share the type TextView, so swapping two of them in a call still
        // compiles but binds the wrong view. The order above must be kept exactly.
        this.quantityInput = quantityInput;
        this.buyTab = buyTab;
        this.clearButton = clearButton;
        this.orderBookRecycler = orderBookRecycler;
        this.priceText = priceText;
        this.holdingTab = holdingTab;
        this.availableLabel = availableLabel;
        this.totalText = totalText;
        this.orderButton = orderButton;
        this.availableAmount = availableAmount;
    }
}
