/*
 * Data-binding class for an asking-price item: mapBindings fills a four-slot array with the root
 * and the amount, progressBar and price views, which go to ItemAskingPriceBinding. With no
 * variables, binding work is only the dirtyFlags handshake between invalidateAll(),
 * executeBindings() and hasPendingBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.kunize.cryptocurrency.R;

public class ItemAskingPriceBinding2 extends ItemAskingPriceBinding {

    // view id -> index in the array built by mapBindings
    public static final SparseIntArray idMap=new SparseIntArray();
    static{
        idMap.put(R.id.amount,1);
        idMap.put(R.id.progressBar,2);
        idMap.put(R.id.price,3);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Nonzero from the start, so a rebind is pending until executeBindings() first runs.
     */
    public long dirtyFlags=-1;
    public ItemAskingPriceBinding2(DataBindingComponent bindingComponent,View view){
        // Four slots: 0 for the root, 1 to 3 for the ids in idMap.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, idMap));
    }
    /**
     * Arguments follow alphabetical id order: amount, price, progressBar.
     */
    private ItemAskingPriceBinding2(DataBindingComponent bindingComponent,View view,Object[] bindings){
        // quantity gets amount (index 1) and price gets price (index 3). progressBar is
        // index 2, so argument order is not index order.
        super(bindingComponent, view, 0,
                (TextView) bindings[1],
                (TextView) bindings[3],
                (ProgressBar) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding once the root's own tag is
        // cleared.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 1;
        }
        invalidateAll();
    }
    /**
     * Clears dirtyFlags; hasPendingBindings() reports true until this runs.
     */
    @Override
    protected void executeBindings() {
        synchronized(this){
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if(dirtyFlags!=0){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Schedules the pass that calls executeBindings().
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
