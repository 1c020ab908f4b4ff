package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAskingPriceBinding extends ViewDataBinding {
    /**
     * Fields take the arguments in order: quantity, price, progressBar. Subclasses choose
     * which views fill them.
     */
    public ItemAskingPriceBinding(Object _bindingComponent, View root, int localFieldCount, TextView quantity, TextView price, ProgressBar progressBar) {
        super(_bindingComponent, root, localFieldCount);
        this.quantity=quantity;
        this.price = price;
        this.progressBar = progressBar;
    }
    public final TextView quantity, price;
    public final ProgressBar progressBar;
}
