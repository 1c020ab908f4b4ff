/*
 * Marks the candle and bar charts invalid so both redraw on the next frame; since these are view
 * calls, run() belongs on the main thread.
 */
package app.ui;

import com.kunize.cryptocurrency.MainActivity;

public final class InvalidateChartsRunnable implements Runnable {
    public final MainActivity activity;

    public InvalidateChartsRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.getBinding().candleChart.invalidate();
        activity.getBinding().barChart.invalidate();
    }
}
