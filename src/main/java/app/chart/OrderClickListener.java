/*
 * Handles the transaction screen's order button, trading fragment.orderAmount units with a cost of
 * ownedCount × orderAmount. Depending on the button's label, it either spends cash from
 * propertyHelper and adds the coins to userCoin at a new weighted average, or removes coins and
 * credits the proceeds. Each path saves the coin through dbHelper and then launches a record task
 * on the IO dispatcher. Orders that cannot go ahead end with a short toast instead.
 */
package app.chart;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class OrderClickListener implements View.OnClickListener {
   public final TransactionFragment fragment;

   public OrderClickListener(TransactionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      TransactionFragment fragment = this.fragment;
      Context context;
      String message;
      // A cost that rounds to zero, for example 0.4, skips both trades and falls through to the
      // toast at the end.
      if (MathKt.roundToInt(fragment.ownedCount * fragment.orderAmount) != 0) {
         // The button text decides the direction: the matching label takes the spending path, and
         // any other text takes the selling path.
         if (Objects.equals(fragment.getBinding().orderButton.getText(), "\ub9e4\uc218")) {
            float cash = Long.parseLong(fragment.getCurrentPrice());
            float cost = fragment.ownedCount * fragment.orderAmount;
            // The check compares against the currentPrice the fragment already holds, and it also
            // refuses a zero cost.
            if (cash >= cost && cost != 0.0F) {
               // Cash is read again from propertyHelper before the subtraction, so the new balance
               // is based on the stored value.
               fragment.setCurrentPrice(fragment.getPropertyHelper().getProperty());
               long remainingCash = Long.parseLong(fragment.getCurrentPrice()) - MathKt.roundToLong(fragment.ownedCount * fragment.orderAmount);
               fragment.getPropertyHelper().updateProperty(String.valueOf(remainingCash));
               fragment.setCurrentPrice(String.valueOf(remainingCash));
               fragment.getBinding().availableAmount.setText(fragment.getCurrentPrice());
               // Example: holding 2 at an average of 100 and buying 1 at a cost of 150 gives (200
               // + 150) / 3 ≈ 116.67, which is stored as 117.
               double price = Double.parseDouble(fragment.getUserCoin().coinAverPurchase);
               // weighted average of the held and the bought coins
               int averagePrice = MathKt.roundToInt((Double.parseDouble(fragment.getUserCoin().coinRetention) * price + fragment.ownedCount * fragment.orderAmount)
                     / (Double.parseDouble(fragment.getUserCoin().coinRetention) + fragment.orderAmount));
               // The new holding is rounded to four decimals: 2 + 0.123456 becomes 2.1235.
               float quantity = MathKt.roundToLong((Float.parseFloat(fragment.getUserCoin().coinRetention) + fragment.orderAmount) * 10000) / 10000.0F;
               // The cast truncates, so a cost of 150.6 adds 150 to the total purchase, while the
               // cash above drops by the rounded 151.
               long totalPrice = Long.parseLong(fragment.getUserCoin().coinPurchase) + (long) (fragment.ownedCount * fragment.orderAmount);
               fragment.getUserCoin().setCoinAverPurchase(String.valueOf(averagePrice));
               fragment.getUserCoin().setCoinRetention(String.valueOf(quantity));
               fragment.getUserCoin().setCoinPurchase(String.valueOf(totalPrice));
               fragment.getDbHelper().updateCoin(fragment.getUserCoin());
               BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                     new BuyRecordInsertTask(fragment, null));
               return;
            }

            // Example: 1000 of cash at 300 each gives floor(3333.33) / 1000 = 3.333, the largest
            // buyable amount shown in the toast.
            double maxQuantity = Math.floor(Double.parseDouble(fragment.getCurrentPrice()) / fragment.ownedCount * 1000) / 1000.0F;
            context = fragment.getActivity();
            message = "\ucd5c\ub300 \ub9e4\uc218 \uc218\ub7c9\uc740 " + maxQuantity + " \uac1c\uc785\ub2c8\ub2e4.";
         } else {
            float heldQuantity = Float.parseFloat(fragment.getUserCoin().coinRetention);
            float orderAmount = fragment.orderAmount;
            if (heldQuantity >= orderAmount && fragment.ownedCount * orderAmount != 0.0F) {
               float remainingQuantity = MathKt.roundToLong((Float.parseFloat(fragment.getUserCoin().coinRetention) - fragment.orderAmount) * 10000) / 10000.0F;
               // The cost basis drops by the rounded average price times the amount sold: 300 −
               // 117 × 1 = 183.
               double remainingTotal = Double.parseDouble(fragment.getUserCoin().coinPurchase)
                     - MathKt.roundToLong(Double.parseDouble(fragment.getUserCoin().coinAverPurchase)) * fragment.orderAmount;
               fragment.setCurrentPrice(fragment.getPropertyHelper().getProperty());
               long cash = Long.parseLong(fragment.getCurrentPrice());
               long remainingCash = MathKt.roundToLong(fragment.ownedCount * fragment.orderAmount) + cash;
               fragment.getPropertyHelper().updateProperty(String.valueOf(remainingCash));
               fragment.setCurrentPrice(String.valueOf(remainingCash));
               // Unlike the buy path, this field is set to the remaining coin amount rather than
               // the cash balance.
               fragment.getBinding().availableAmount.setText(String.valueOf(remainingQuantity));
               // A fully sold holding stores "0" for both retention and purchase, which clears its
               // cost basis.
               fragment.getUserCoin().setCoinRetention(remainingQuantity != 0.0F ? String.valueOf(remainingQuantity) : "0");
               fragment.getUserCoin().setCoinPurchase(remainingQuantity != 0.0F ? String.valueOf(MathKt.roundToLong(remainingTotal)) : "0");
               fragment.getDbHelper().updateCoin(fragment.getUserCoin());
               BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                     new SellRecordInsertTask(fragment, null));
               return;
            }

            if (orderAmount == 0.0F) {
               return;
            }

            context = fragment.getActivity();
            message = "\ubcf4\uc720\ub7c9\ubcf4\ub2e4 \ub354 \ub9ce\uc740 \uc218\ub7c9\uc744 \ub9e4\ub3c4\ud560 \uc218 \uc5c6\uc5b4\uc694.";
         }
      } else {
         context = fragment.getActivity();
         message = "\uc18c\uc218\uc810 \uc774\ud558\uc758 \uae08\uc561\uc740 \uac70\ub798 \ubd88\uac00\uc785\ub2c8\ub2e4.";
      }

      Toast.makeText(context, message, 0).show();
   }
}
