package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kunize.cryptocurrency.R;

public class ItemAskingPriceBinding2 extends ItemAskingPriceBinding {

    // view id -> index in the array built by ViewDataBinding.g
    public static final SparseIntArray idMap=new SparseIntArray();
    static{
        idMap.put(R.id.amount,1);
        idMap.put(R.id.progressBar,2);
        idMap.put(R.id.price,3);
    }
    public final ConstraintLayout rootLayout;
    public long dirtyFlags=-1;
    public ItemAskingPriceBinding2(d.k.c_2 bindingComponent,View view){
        // 4 slots: the root at index 0, then amount, progressBar and price at 1 to 3.
        this(bindingComponent, view, ViewDataBinding.g(bindingComponent, view, 4, idMap));
    }
    private ItemAskingPriceBinding2(d.k.c_2 bindingComponent,View view,Object[] bindings){
        // titleView gets amount (index 1) and subtitleView gets price (index 3). progressBar is
        // index 2, so argument order is not index order.
        super(bindingComponent, view, 0,
                (TextView) bindings[1],
                (TextView) bindings[3],
                (ProgressBar) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 1;
        }
        i();
    }
    /**
     * Clears dirtyFlags; d() reports true until this runs.
     */
    @Override
    public void b() {
        synchronized(this){
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized(this){
            if(dirtyFlags!=0){
                return true;
            }
        }
        return false;
    }
}
