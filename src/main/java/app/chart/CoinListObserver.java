/*
 * Passes each coin-list emission to the list adapter as a copied list, then clears isChanged on
 * the source items once they are copied. A change therefore marks a coin only in the next
 * submitted list, until TickerSocketListener sets the flag again.
 */
package app.chart;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.adapter.NumberFormats;

import app.portfolio.ProHome;

import java.util.ArrayList;

public final class CoinListObserver implements Observer {
   public final NumberFormats listAdapter;

   public CoinListObserver(NumberFormats listAdapter) {
      this.listAdapter = listAdapter;
   }

   @Override
   public final void onChanged(Object o) {
      NumberFormats listAdapter = this.listAdapter;
      Iterable<ProHome> livedata = (ArrayList<ProHome>) o;
      ArrayList<ProHome> list = new ArrayList<>();

      // copy the items so the adapter sees the changed flags once
      for (ProHome item : livedata) {
         list.add(new ProHome(item.coinName, item.nowPrice, item.changeRate, item.changeAmount, item.volume, item.code, item.isChanged, item.up));
         if (item.isChanged) {
            item.isChanged = false;
         }
      }

      Log.d("LISTAdapter", "\uac31\uc2e0");
      listAdapter.submitList(list);
   }
}
