/*
 * Data-binding class for the home fragment layout: mapBindings collects the root and the eleven
 * views in idMap into a twelve-slot array, which the private constructor casts and hands to
 * HomeFragmentBinding. The layout has no variables or observed fields, so binding work is only
 * dirtyFlags, which invalidateAll() sets, executeBindings() clears and hasPendingBindings() reads,
 * all under the lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.autofit.et.lib.AutoFitEditText;
import com.kunize.cryptocurrency.R;

public class FragmentHomeBinding extends HomeFragmentBinding {

    // view id -> index in the array built by ViewDataBinding.mapBindings
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.textView2,1);
        idMap.put(R.id.cardView,2);
        idMap.put(R.id.searchCoin,3);
        idMap.put(R.id.imageView,4);
        idMap.put(R.id.constraintLayout,5);
        idMap.put(R.id.textView17,6);
        idMap.put(R.id.textView18,7);
        idMap.put(R.id.textView19,8);
        idMap.put(R.id.textView21,9);
        idMap.put(R.id.view,10);
        idMap.put(R.id.recyclerCoin,11);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Starts nonzero, so hasPendingBindings() is true until the first executeBindings().
     */
    public long dirtyFlags = -1;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View view){
        // Slot 0 is not in idMap; the constructor reads it as the root layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, idMap));
    }

    /**
     * Arguments follow the alphabetical order of the view ids (cardView, constraintLayout,
     * imageView, recyclerCoin, searchCoin, textView17 to textView19, textView2, textView21, view);
     * HomeFragmentBinding keeps only recyclerCoin and searchCoin.
     */
    private FragmentHomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings){
        super(bindingComponent, view, 0,
                (CardView) bindings[2],
                (ConstraintLayout) bindings[5],
                (ImageView) bindings[4],
                (RecyclerView) bindings[11],
                (AutoFitEditText) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[9],
                (View) bindings[10]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping and stores this binding on the view under
        // R.id.dataBinding, where the data binding library finds it again.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // dirtyFlags is set under the lock on this, the same lock executeBindings() and
        // hasPendingBindings() use.
        synchronized(this) {
                dirtyFlags = 1;
            }
        invalidateAll();
    }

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
        // requestRebind() schedules a later pass that calls executeBindings().
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
