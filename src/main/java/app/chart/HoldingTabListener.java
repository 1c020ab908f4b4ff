/*
 * Click handler for the holding tab. It relabels the amount row and shows the coin's coinRetention
 * as the available amount. It then draws the holding tab in sellColor on white, greys out the buy
 * tab and retitles the order button. Only view state changes here.
 */
package app.chart;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.kunize.cryptocurrency.MainActivity;

public final class HoldingTabListener implements View.OnClickListener {
    public final TransactionFragment fragment;

    public HoldingTabListener(TransactionFragment transactionFragment) {
        this.fragment = transactionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransactionFragment fragment = this.fragment;
        fragment.getBinding().availableLabel.setText("\ubcf4\uc720\uc218\ub7c9");
        // The quantity field is filled from the coin's coinRetention, not from anything the user
        // typed.
        fragment.getBinding().availableAmount.setText(fragment.getUserCoin().coinRetention);
        TextView sellTab = fragment.getBinding().holdingTab;
        sellTab.setTextColor(MainActivity.sellColor);
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        sellTab.setBackgroundColor(-1);
        TextView buyTab = fragment.getBinding().buyTab;
        // rgb(245, 245, 245) is the light grey used for the inactive tab's background.
        buyTab.setBackgroundColor(Color.rgb(245, 245, 245));
        buyTab.setTextColor(MainActivity.inactiveTextColor);
        fragment.getBinding().orderButton.setText("\ub9e4\ub3c4");
    }
}
