/*
 * Carries out a buy or sell of the selected coin when the trade button is clicked, using a mode
 * flag and a cash balance shared through Kotlin Ref holders with the toggle listeners. It finds
 * the matching holding in the activity's coin list and checks that the trade value rounds to a
 * nonzero whole number. It then checks that the trade is affordable or covered by the holding. On
 * success it updates the balance, the holding record through the DAO and the on-screen balance,
 * then hands off to a coroutine on the IO dispatcher. A rejected trade ends in a short toast
 * instead.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.kunize.cryptocurrency.MainActivity;
import com.kunize.cryptocurrency.etc.AppDatabase;

import app.portfolio.UserCoin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TradeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Ref.BooleanRef buyFlag;
    public final AppDatabase database;
    /**
     * Holds the cash balance as a String that must parse as a long; each successful trade writes
     * the new balance back, so later clicks and other holders of this Ref see it.
     */
    public final Ref.ObjectRef property;

    public TradeClickListener(MainActivity mainActivity, Ref.BooleanRef buyFlag, Ref.ObjectRef property, AppDatabase appDatabase) {
        this.activity = mainActivity;
        this.buyFlag = buyFlag;
        this.property = property;
        this.database = appDatabase;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Ref.BooleanRef buyFlag = this.buyFlag;
        Ref.ObjectRef property = this.property;
        AppDatabase database = this.database;
        Ref.ObjectRef coinRef = new Ref.ObjectRef();
        List<UserCoin> userCoins = activity.userCoins;
        // Defaults to the first holding, so activity.userCoins must not be empty; get(0) on an
        // empty list throws.
        coinRef.element = userCoins.get(0);
        // pick the holding whose name belongs to the currently selected coin
        for (UserCoin userCoin : activity.userCoins) {
            String coinName = userCoin.coinName;
            Map<String, String> coinMap = MainActivity.coinSymbolMap;
            LinkedHashMap<String, String> matches = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : coinMap.entrySet()) {
                // Collects every symbol-map entry whose value equals the selected coin code; the
                // map is scanned again for each holding.
                if (Intrinsics.areEqual(entry.getValue(), activity.selectedCoinCode)) {
                    matches.put(entry.getKey(), entry.getValue());
                }
            }
            // Compares against the first matching key, so selectedCoinCode must appear among the
            // map's values or first() throws; if several holdings match, the last one wins.
            if (Intrinsics.areEqual(coinName, CollectionsKt.first(matches.keySet()))) {
                coinRef.element = userCoin;
            }
        }
        UserCoin coin = (UserCoin) coinRef.element;
        String message;
        // Rejects trades whose value rounds to zero: price 0.3 times quantity 1 gives 0.3, which
        // rounds to 0 and leads to the final toast.
        if (MathKt.roundToInt(activity.currentPrice * activity.tradeQuantity) != 0) {
            CoroutineScope scope;
            Function2 block;
            if (buyFlag.element) {
                // A buy is allowed only when the balance covers price times quantity; the balance
                // is parsed as a long and compared as a float.
                float money = Long.parseLong((String) property.element);
                float cost = activity.currentPrice * activity.tradeQuantity;
                if (money >= cost && cost != 0.0F) {
                    // Example: price 1000 and quantity 0.5 cost 500, so a balance of 10000 becomes
                    // 9500; the new balance is stored, shown and written into the shared Ref.
                    long remaining = Long.parseLong((String) property.element)
                            - MathKt.roundToLong(activity.currentPrice * activity.tradeQuantity);
                    activity.propertyStore.updateProperty(String.valueOf(remaining));
                    activity.getBinding().propertyText.setText(activity.decimalFormat.format(remaining));
                    property.element = String.valueOf(remaining);
                    double averagePrice = Double.parseDouble(coin.coinAverPurchase);
                    // Weighted average of the old and new cost: holding 1.0 at 800 plus 0.5 bought
                    // at 1000 gives (800 + 500) / 1.5 = 866.67, rounded to 867.
                    int newAveragePrice = MathKt.roundToInt(
                            (Double.parseDouble(coin.coinRetention) * averagePrice + activity.currentPrice * activity.tradeQuantity)
                                    / (Double.parseDouble(coin.coinRetention) + activity.tradeQuantity));
                    // quantities are kept to four decimal places
                    float newQuantity = MathKt.roundToLong(
                            (Float.parseFloat(coin.coinRetention) + activity.tradeQuantity) * 10000) / 10000.0F;
                    // The long cast truncates the cost added to the purchase total, so 500.7 adds
                    // 500.
                    long newTotal = Long.parseLong(coin.coinPurchase) + (long) (activity.currentPrice * activity.tradeQuantity);
                    coin.setCoinAverPurchase(String.valueOf(newAveragePrice));
                    coin.setCoinRetention(String.valueOf(newQuantity));
                    coin.setCoinPurchase(String.valueOf(newTotal));
                    activity.userCoinDao.updateCoin(coin);
                    // Reloads the list from the DAO after the update, so the activity's copy
                    // reflects the stored holding.
                    activity.userCoins = activity.userCoinDao.getCoins();
                    scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                    // The coroutine receives the database, the Ref holding the chosen coin and the
                    // activity, and runs on the IO dispatcher; onClick returns at once without a
                    // toast.
                    block = new BuyTransactionCoroutine(database, coinRef, activity, null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                    return;
                }
                // Reached when the balance is short; the message embeds the affordable quantity
                // cut to three decimals, so a balance of 10000 at price 3000 gives floor(3333.33)
                // / 1000 = 3.333.
                message = "\ucd5c\ub300 \ub9e4\uc218 \uc218\ub7c9\uc740 "
                        + Math.floor(Double.parseDouble((String) property.element) / activity.currentPrice * 1000) / 1000.0F
                        + " \uac1c\uc785\ub2c8\ub2e4.";
            } else {
                // A sell needs the held quantity to cover the requested quantity.
                float held = Float.parseFloat(coin.coinRetention);
                float quantity = activity.tradeQuantity;
                if (held >= quantity && activity.currentPrice * quantity != 0.0F) {
                    // Keeps four decimals: 1.5 held minus 0.5 sold gives 10000 / 10000 = 1.0.
                    float remainingQuantity = MathKt.roundToLong(
                            (Float.parseFloat(coin.coinRetention) - activity.tradeQuantity) * 10000) / 10000.0F;
                    activity.applyUserCoin(coin);
                    // activity.averagePrice is read only after applyUserCoin(coin) has run; the
                    // purchase total drops by that average times the quantity, so 1200 minus 800 ×
                    // 0.5 leaves 800.
                    double remainingTotal = Double.parseDouble(coin.coinPurchase) - activity.averagePrice * activity.tradeQuantity;
                    long currentMoney = Long.parseLong((String) property.element);
                    // Proceeds are the rounded sale value added to the balance: 1000 × 0.5 = 500,
                    // added to 9500, gives 10000.
                    long money = MathKt.roundToLong(activity.currentPrice * activity.tradeQuantity) + currentMoney;
                    activity.propertyStore.updateProperty(String.valueOf(money));
                    activity.getBinding().propertyText.setText(activity.decimalFormat.format(money));
                    property.element = String.valueOf(money);
                    // Selling the whole holding stores 0 for both the quantity and the purchase
                    // total, which clears the cost basis.
                    coin.setCoinRetention(remainingQuantity != 0.0F ? String.valueOf(remainingQuantity) : "0");
                    coin.setCoinPurchase(remainingQuantity != 0.0F
                            ? String.valueOf(MathKt.roundToLong(remainingTotal)) : "0");
                    activity.userCoinDao.updateCoin(coin);
                    activity.userCoins = activity.userCoinDao.getCoins();
                    scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                    // Same hand-off as the buy branch, but to the sell coroutine.
                    block = new SellTransactionCoroutine(database, coinRef, activity, null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                    return;
                }
                if (quantity == 0.0F) {
                    return;
                }
                // Fixed message used when the holding is smaller than the requested quantity.
                message = "\ubcf4\uc720\ub7c9\ubcf4\ub2e4 \ub354 \ub9ce\uc740 \uc218\ub7c9\uc744 \ub9e4\ub3c4\ud560 \uc218 \uc5c6\uc5b4\uc694.";
            }
        } else {
            // Message for a trade whose value rounds to zero.
            message = "\uc18c\uc218\uc810 \uc774\ud558\uc758 \uae08\uc561\uc740 \uac70\ub798 \ubd88\uac00\uc785\ub2c8\ub2e4.";
        }
        // Duration 0 is Toast.LENGTH_SHORT; this line is reached only when a check fails, because
        // both successful paths return early.
        Toast.makeText(activity, message, 0).show();
    }
}
