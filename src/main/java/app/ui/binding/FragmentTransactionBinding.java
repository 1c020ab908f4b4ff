/*
 * Data-binding class for the transaction fragment layout: mapBindings gathers the root and the
 * eighteen views in idMap into a nineteen-slot array, and the private constructor casts each slot
 * and passes it to TransactionFragmentBinding. dirtyFlags is the only binding state, and
 * executeBindings() does nothing but clear it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.autofit.et.lib.AutoFitEditText;
import com.kunize.cryptocurrency.R;

public class FragmentTransactionBinding extends TransactionFragmentBinding {

    // view id -> index in the array built by mapBindings
    public static final SparseIntArray idMap = new SparseIntArray();
    static{
        idMap.put(R.id.orderRecyclerView,1);
        idMap.put(R.id.buyButton,2);
        idMap.put(R.id.sellButton,3);
        idMap.put(R.id.textView31,4);
        idMap.put(R.id.linearLayout2,5);
        idMap.put(R.id.textView,6);
        idMap.put(R.id.usableProperty,7);
        idMap.put(R.id.linearLayout4,8);
        idMap.put(R.id.textView5,9);
        idMap.put(R.id.amount,10);
        idMap.put(R.id.linearLayout5,11);
        idMap.put(R.id.textView8,12);
        idMap.put(R.id.price,13);
        idMap.put(R.id.linearLayout3,14);
        idMap.put(R.id.textView15,15);
        idMap.put(R.id.totalPrice,16);
        idMap.put(R.id.clearButton,17);
        idMap.put(R.id.transactionButton,18);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, which hasPendingBindings() already counts as pending.
     */
    public long dirtyFlags = -1;

    public FragmentTransactionBinding(DataBindingComponent bindingComponent, View view){
        // Length 19 covers slot 0 for the root plus indexes 1 to 18; a view added to idMap with a
        // higher index needs a larger count here.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, null, idMap));
    }

    /**
     * The casts run in alphabetical order of the view ids: amount, buyButton, clearButton,
     * linearLayout2 to linearLayout5, orderRecyclerView, price, sellButton, textView, textView15,
     * textView31, textView5, textView8, totalPrice, transactionButton, usableProperty.
     */
    private FragmentTransactionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings){
        // Order follows TransactionFragmentBinding's constructor, not index order: amount (10) comes first
        // and orderRecyclerView (1) eighth. A cast that does not match the layout's view type
        // fails with ClassCastException.
        super(bindingComponent, view, 0,
                (AutoFitEditText) bindings[10],
                (TextView) bindings[2],
                (TextView) bindings[17],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[11],
                (RecyclerView) bindings[1],
                (TextView) bindings[13],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[15],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[16],
                (TextView) bindings[18],
                (TextView) bindings[7]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and the binding is stored on the view under
        // R.id.dataBinding so the data binding library can find it from the view.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // dirtyFlags is 1 when invalidateAll() runs. executeBindings() clears it to 0, and
        // hasPendingBindings() reports true while it is nonzero, all under the lock on this.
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
        // Schedules a rebind, which calls executeBindings() and clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so every change is reported
        // as unhandled.
        return false;
    }
}
