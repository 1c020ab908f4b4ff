/*
 * Builds a data binding for a Pro list row from the views collected by
 * ViewDataBinding.mapBindings, and otherwise keeps only a dirty flag. No variables are bound and
 * nothing is observed, so executeBindings only clears the flag. The public constructor maps the
 * views; the private one assigns them, tags the root with this binding and marks it for a first
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kunize.cryptocurrency.R;

/**
 * Stands in for the binding the data binding processor generates for search_coin_item_pro, one row
 * of the Pro coin list. The root (holderBackground) is index 0; the texts follow in idMap.
 */
public class SearchCoinProItemBinding extends ViewDataBinding {

    // view id -> index in the array built by ViewDataBinding.mapBindings
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        // Index 0 is left out because mapBindings puts the root there. These five fill indexes 1
        // to 5 of the six slots.
        idMap.put(R.id.otherCoinFluctuateAmount, 1);
        idMap.put(R.id.otherCoinFluctuateRate, 2);
        idMap.put(R.id.otherCoinName, 3);
        idMap.put(R.id.otherCoinNowPrice, 4);
        idMap.put(R.id.othersCoinVolume, 5);
    }
    public final ConstraintLayout holderBackground;
    public final TextView otherCoinFluctuateAmount;
    public final TextView otherCoinFluctuateRate;
    public final TextView otherCoinName;
    public final TextView otherCoinNowPrice;
    public final TextView othersCoinVolume;
    /**
     * Has all bits set until the constructor's invalidateAll sets it to 1, and executeBindings
     * later sets it to 0. It is read and written only under synchronized (this).
     */
    public long dirtyFlags = -1;

    public SearchCoinProItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, idMap));
    }

    private SearchCoinProItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        holderBackground = (ConstraintLayout) bindings[0];
        otherCoinFluctuateAmount = (TextView) bindings[1];
        otherCoinFluctuateRate = (TextView) bindings[2];
        otherCoinName = (TextView) bindings[3];
        otherCoinNowPrice = (TextView) bindings[4];
        othersCoinVolume = (TextView) bindings[5];
        // Clears the root's layout tag now that the views are mapped. getDataBinder checks that
        // tag before this constructor runs.
        holderBackground.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted without keeping it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
