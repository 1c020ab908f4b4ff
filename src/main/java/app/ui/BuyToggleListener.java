/*
 * Switches the trade screen to buy mode: it sets the shared flag that TradeClickListener reads to
 * pick its buy branch, highlights the buy button, greys the sell button and relabels the trade
 * button.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.kunize.cryptocurrency.MainActivity;

import kotlin.jvm.internal.Ref;

public final class BuyToggleListener implements View.OnClickListener {
    public final Ref.BooleanRef buyFlag;
    public final MainActivity activity;

    public BuyToggleListener(Ref.BooleanRef buyFlag, MainActivity mainActivity) {
        this.buyFlag = buyFlag;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef buyFlag = this.buyFlag;
        MainActivity activity = this.activity;
        // The flag is a Ref shared with SellToggleListener, which sets it back to false.
        buyFlag.element = true;
        activity.getBinding().buyButton.setBackgroundColor(Color.rgb(99, 224, 145));
        activity.getBinding().sellButton.setBackgroundColor(Color.rgb(170, 170, 170));
        activity.getBinding().tradeButton.setText("\ub9e4\uc218");
    }
}
