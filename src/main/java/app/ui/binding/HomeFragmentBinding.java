/*
 * Abstract base that FragmentHomeBinding fills with the home layout's views; it passes the binding
 * component, root and field count to ViewDataBinding and keeps only recyclerView and searchInput
 * of the eleven views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.autofit.et.lib.AutoFitEditText;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final AutoFitEditText searchInput;
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, AutoFitEditText searchInput, TextView textView17, TextView textView18, TextView textView19, TextView textView2, TextView textView21, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView=recyclerView;
        this.searchInput = searchInput;
    }
}
