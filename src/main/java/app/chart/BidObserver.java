/*
 * Turns each order-book emission into a fresh list for the bid adapter. onChanged copies every
 * OrderBook into a new ArrayList, sets the adapter's totalAmount to the largest quantity in the
 * fragment's own orderBook, and only then submits the copy, so the adapter already holds the new
 * maximum when it receives the list.
 */
package app.chart;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.adapter.AskingPriceAdapter;

import app.portfolio.OrderBook;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BidObserver implements Observer {
   public final AskingPriceAdapter bidAdapter;
   public final TransactionFragment fragment;

   public BidObserver(AskingPriceAdapter bidAdapter, TransactionFragment fragment) {
      this.bidAdapter = bidAdapter;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      AskingPriceAdapter bidAdapter = this.bidAdapter;
      TransactionFragment fragment = this.fragment;
      // The emitted value is cast without a check, so anything that is not an ArrayList of
      // OrderBook fails here.
      Iterable<OrderBook> livedata = (ArrayList<OrderBook>) o;
      ArrayList<OrderBook> list = new ArrayList<>();

      for (OrderBook item : livedata) {
         list.add(new OrderBook(item.type, item.price, item.quantity));
      }

      // largest quantity in the fragment's order book; an empty one keeps the old value
      try {
         Iterator<OrderBook> iterator = fragment.orderBook.iterator();
         if (!iterator.hasNext()) {
            throw new NoSuchElementException();
         }

         double max = iterator.next().quantity;

         while (iterator.hasNext()) {
            // Example: quantities 1.5, 4 and 2 give a totalAmount of 4.
            max = Math.max(max, iterator.next().quantity);
         }

         bidAdapter.totalAmount = max;
      } catch (Exception e) {
      }

      Log.d("Logic", String.valueOf(bidAdapter.totalAmount));
      bidAdapter.submitList(list);
   }
}
