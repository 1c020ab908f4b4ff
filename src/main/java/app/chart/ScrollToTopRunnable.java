/*
 * Runnable that scrolls the home fragment's RecyclerView back to its first item; it reads the
 * binding only when run is called.
 */
package app.chart;

public final class ScrollToTopRunnable implements Runnable {
   public final HomeFragment fragment;

   public ScrollToTopRunnable(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      HomeFragment fragment = this.fragment;
      fragment.getBinding().recyclerView.scrollToPosition(0);
   }
}
