/*
 * Refreshes the holding panel from the given holding and from the activity's averagePrice, profit
 * and profitRate fields. It sets the quantity text, the formatted average price, and a two-line
 * profit label whose color and sign follow the sign of the profit.
 */
package app.ui;

import android.graphics.Color;
import android.widget.TextView;

import com.kunize.cryptocurrency.MainActivity;

import app.portfolio.UserCoin;

public final class UserCoinUpdateRunnable implements Runnable {
    public final MainActivity activity;
    public final UserCoin userCoin;

    public UserCoinUpdateRunnable(MainActivity mainActivity, UserCoin userCoin) {
        this.activity = mainActivity;
        this.userCoin = userCoin;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        UserCoin userCoin = this.userCoin;
        // Shows the stored quantity string as it is, without formatting.
        activity.getBinding().quantityText.setText(userCoin.coinRetention);
        activity.getBinding().averagePriceText.setText(activity.decimalFormat.format(Integer.valueOf(activity.averagePrice)));
        int profit = activity.profit;
        String sign;
        // A positive profit gets plusColor and an explicit + on both lines; a negative profit gets
        // minusColor and zero gets grey, both with no added sign.
        if (profit > 0) {
            activity.getBinding().profitText.setTextColor(MainActivity.plusColor);
            sign = "+";
        } else {
            TextView profitText;
            int color;
            if (profit < 0) {
                profitText = activity.getBinding().profitText;
                color = MainActivity.minusColor;
            } else {
                profitText = activity.getBinding().profitText;
                color = Color.rgb(117, 117, 117);
            }
            profitText.setTextColor(color);
            sign = "";
        }
        // Example: profit 1500 and profitRate 2.5 give +, the formatted 1500, a newline, then
        // +2.5%.
        String text = sign + activity.decimalFormat.format(Integer.valueOf(activity.profit)) + "\n" + sign + activity.profitRate + "%";
        activity.getBinding().profitText.setText(text);
    }
}
