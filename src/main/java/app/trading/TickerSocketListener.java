/*
 * Keeps the shared coin list current from a ticker WebSocket. onOpen subscribes to every symbol in
 * MainActivity.coinSymbolMap with a _KRW suffix. Each text message then updates the matching
 * ProHome in the view model's current list with price, direction, change and volume, sets
 * isChanged, and posts the whole list back. CoinListObserver then copies that list and clears the
 * flag. Byte messages and failures are only logged.
 */
package app.trading;

import android.util.Log;

import app.portfolio.ProHome;

import com.kunize.cryptocurrency.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONObject;

public final class TickerSocketListener extends WebSocketListener {
   /**
    * coinList is replaced by the view model's current value on every message, so the list given to
    * the constructor is only kept until the first message.
    */
   public CoinListViewModel viewmodel;
   public ArrayList<ProHome> coinList;

   @Override
   public void onMessage(WebSocket webSocket, String text) {
      try {
         JSONObject content = new JSONObject(text).getJSONObject("content");
         // The suffix is stripped so the symbol matches ProHome.code, for example "BTC_KRW"
         // becomes "BTC".
         String code = StringsKt.replace(content.getString("symbol"), "_KRW", "", false);
         String nowPrice = String.valueOf(MathKt.roundToInt(Double.parseDouble(content.getString("closePrice"))));
         String volume = content.getString("value");
         String prevPrice = content.getString("prevClosePrice");
         Object value = this.viewmodel.coins.getValue();
         // An empty LiveData throws here; like any parse error, it is caught below and only
         // logged.
         Objects.requireNonNull(value);
         this.coinList = (ArrayList<ProHome>) value;
         ProHome coin = null;
         Iterator<ProHome> iterator = this.coinList.iterator();

         while (iterator.hasNext()) {
            ProHome item = iterator.next();
            if (Objects.equals(item.code, code)) {
               coin = item;
               break;
            }
         }

         // Example: going from "999" to "1000" changes the length, so up is true; going from
         // "1200" to "1150" is compared as text, so up is false.
         if (coin != null) {
            // prices are whole numbers, so the longer string is the higher price
            coin.up = coin.nowPrice.length() != nowPrice.length()
                  ? coin.nowPrice.length() < nowPrice.length()
                  : coin.nowPrice.compareTo(nowPrice) < 0;
            coin.nowPrice = nowPrice;
            // Example: a current price of 1050 and a previous price of 1000.5 give 4950, then
            // 49.5, which roundToLong stores as "50".
            double difference = (Double.parseDouble(nowPrice) - Double.parseDouble(prevPrice)) * 100;
            double changeRate = 0.0;
            double changeAmount = 0.0;

            // roundToInt throws on NaN, the value then stays 0
            try {
               changeAmount = MathKt.roundToInt(difference) / 100.0;
            } catch (Exception e) {
            }

            coin.changeAmount = String.valueOf(MathKt.roundToLong(changeAmount));
            // The rate is the percent change to two decimals: 1050 over 1000 gives 500, then 5.0.
            double rate = (Double.parseDouble(nowPrice) / Double.parseDouble(prevPrice) - 1) * 100 * 100;

            try {
               changeRate = MathKt.roundToInt(rate) / 100.0;
            } catch (Exception e) {
            }

            coin.changeRate = String.valueOf(changeRate);
            coin.volume = volume;
            coin.isChanged = true;
         }

         // The list is posted even when no coin matched; postValue is used because OkHttp calls
         // this listener off the main thread.
         this.viewmodel.coins.postValue(this.coinList);
      } catch (Exception e) {
         Log.d("Socket", e.toString());
      }
   }

   @Override
   public void onOpen(WebSocket webSocket, Response response) {
      String symbols = "";
      Iterator iterator = MainActivity.coinSymbolMap.values().iterator();

      while (iterator.hasNext()) {
         // Each value is wrapped in quotes with the _KRW suffix and a following comma.
         symbols = symbols + "\"" + (String) iterator.next() + "_KRW\",";
      }

      webSocket.send("{\"type\":\"ticker\", \"symbols\": [" + symbols + "], \"tickTypes\": [\"24H\"]}");
      Log.d("Socket", "\uc11c\ubc84\ub85c \uba54\uc2dc\uc9c0 \uc804\uc1a1\ud568");
   }

   public TickerSocketListener(CoinListViewModel viewmodel, ArrayList<ProHome> data) {
      this.viewmodel = viewmodel;
      this.coinList = data;
   }

   @Override
   public void onClosing(WebSocket webSocket, int code, String reason) {
      Log.d("Socket", "Closing : " + code + " / " + reason);
      // Closes with the normal closure code 1000, echoing the server's reason, and then cancel
      // drops the connection at once.
      webSocket.close(1000, reason);
      webSocket.cancel();
   }

   @Override
   public void onFailure(WebSocket webSocket, Throwable t, Response response) {
      Log.d("Socket", "Error : " + t.getMessage());
   }

   @Override
   public void onMessage(WebSocket webSocket, ByteString bytes) {
      Log.d("Socket", "Receiving bytes : " + bytes);
   }
}
