/*
 * Abstract base for the asking-price item binding: it forwards the component, root and field count
 * to ViewDataBinding and keeps three views, titleView as quantity and subtitleView as price.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAskingPriceBinding extends ViewDataBinding {
    public ItemAskingPriceBinding(Object _bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, ProgressBar progressBar) {
        super(_bindingComponent, root, localFieldCount);
        this.quantity=titleView;
        this.price = subtitleView;
        this.progressBar = progressBar;
    }
    public final TextView quantity, price;
    public final ProgressBar progressBar;
}
