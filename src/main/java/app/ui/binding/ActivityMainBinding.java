/*
 * Inflates the easy-mode layout and looks up each view it needs by id, keeping them in final
 * fields for MainActivity and its listeners. inflate is the only way to get a binding. It runs one
 * lookup per view in a fixed sequence, and either builds the binding from all of them or stops at
 * the first view it cannot find. The class offers no way to wrap a view that was inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.kunize.cryptocurrency.R;

/**
 * Binding of activity_main, the easy-mode screen. The constructor takes the views in the
 * alphabetical order of their ids.
 */
public final class ActivityMainBinding {
    /**
     * The layout's outer view; MainActivity passes it to setContentView.
     */
    public final LinearLayout root;
    public final TextView averagePriceText;
    public final BarChart barChart;
    /**
     * Declared as TextView, like sellButton, so the layout's buy and sell views need only be
     * TextViews. The other buttons must be Buttons.
     */
    public final TextView buyButton;
    public final CandleStickChart candleChart;
    public final TextView coinNameText;
    public final TextView currentPriceText;
    public final Button myInfoButton;
    public final Button proModeButton;
    public final TextView profitText;
    public final TextView propertyText;
    public final EditText quantityInput;
    public final TextView quantityText;
    public final Button searchButton;
    public final TextView sellButton;
    public final Button tradeButton;

    /**
     * Only stores the views and checks nothing, so any caller other than inflate must pass
     * non-null views in this order.
     */
    public ActivityMainBinding(LinearLayout root, TextView averagePriceText, BarChart barChart,
                               TextView buyButton, CandleStickChart candleChart, TextView coinNameText,
                               TextView currentPriceText, Button myInfoButton, Button proModeButton,
                               TextView profitText, TextView propertyText, EditText quantityInput,
                               TextView quantityText, Button searchButton, TextView sellButton,
                               Button tradeButton) {
        this.root = root;
        this.averagePriceText = averagePriceText;
        this.barChart = barChart;
        this.buyButton = buyButton;
        this.candleChart = candleChart;
        this.coinNameText = coinNameText;
        this.currentPriceText = currentPriceText;
        this.myInfoButton = myInfoButton;
        this.proModeButton = proModeButton;
        this.profitText = profitText;
        this.propertyText = propertyText;
        this.quantityInput = quantityInput;
        this.quantityText = quantityText;
        this.searchButton = searchButton;
        this.sellButton = sellButton;
        this.tradeButton = tradeButton;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // No parent is given, so nothing is attached here; setContentView attaches the root later.
        // The cast at the end requires the layout's root to be a LinearLayout.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // i holds the id looked up last, so the exception at the end names the missing view.
        int i;
        // Each null lookup breaks out of this block to the throw below, skipping the return. A
        // view found with a type other than the declared one fails with ClassCastException
        // instead.
        missingId:
        {
            // The lookups follow the constructor's argument order. Adding a view needs three
            // changes: a field, a constructor parameter placed in id order, and a lookup here.
            i = R.id.averagePriceText;
            TextView averagePriceText = view.findViewById(i);
            if (averagePriceText == null) break missingId;
            i = R.id.barChart;
            BarChart barChart = view.findViewById(i);
            if (barChart == null) break missingId;
            i = R.id.buyButton;
            TextView buyButton = view.findViewById(i);
            if (buyButton == null) break missingId;
            i = R.id.candleChart;
            CandleStickChart candleChart = view.findViewById(i);
            if (candleChart == null) break missingId;
            i = R.id.coinNameText;
            TextView coinNameText = view.findViewById(i);
            if (coinNameText == null) break missingId;
            i = R.id.currentPriceText;
            TextView currentPriceText = view.findViewById(i);
            if (currentPriceText == null) break missingId;
            i = R.id.myInfoButton;
            Button myInfoButton = view.findViewById(i);
            if (myInfoButton == null) break missingId;
            i = R.id.proModeButton;
            Button proModeButton = view.findViewById(i);
            if (proModeButton == null) break missingId;
            i = R.id.profitText;
            TextView profitText = view.findViewById(i);
            if (profitText == null) break missingId;
            i = R.id.propertyText;
            TextView propertyText = view.findViewById(i);
            if (propertyText == null) break missingId;
            i = R.id.quantityInput;
            EditText quantityInput = view.findViewById(i);
            if (quantityInput == null) break missingId;
            i = R.id.quantityText;
            TextView quantityText = view.findViewById(i);
            if (quantityText == null) break missingId;
            i = R.id.searchButton;
            Button searchButton = view.findViewById(i);
            if (searchButton == null) break missingId;
            i = R.id.sellButton;
            TextView sellButton = view.findViewById(i);
            if (sellButton == null) break missingId;
            i = R.id.tradeButton;
            Button tradeButton = view.findViewById(i);
            if (tradeButton == null) break missingId;
            // Reached only when all fifteen lookups found a view.
            return new ActivityMainBinding((LinearLayout) view, averagePriceText, barChart, buyButton,
                    candleChart, coinNameText, currentPriceText, myInfoButton, proModeButton, profitText,
                    propertyText, quantityInput, quantityText, searchButton, sellButton, tradeButton);
        }
        // getResourceName gives the full name of the id looked up last, such as
        // package:id/tradeButton.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
