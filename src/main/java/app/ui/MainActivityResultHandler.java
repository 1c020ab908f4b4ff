package app.ui;

import android.widget.TextView;

import b.a.i0;

import com.kunize.cryptocurrency.MainActivity;

/**
 * [MainActivity] 코인 선택 결과 리스너
 */
public final class MainActivityResultHandler implements d.a.e.b_2 {
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity activity = this.activity;
        d.a.e.a activityResult = (d.a.e.a) obj;
        MainActivity.Companion companion = MainActivity.Companion;
        f.n.c.h_2.d(activity, "this$0");
        // Only an OK result (-1) is handled; a cancelled selection leaves the coin, label and
        // charts as they were.
        if (activityResult.a_4 == -1) {
            String coinNameKor = activityResult.b == null ? null : activityResult.b.getStringExtra("coin_sel");
            // A name missing from the map, or a null extra, sets coinSelected to null.
            activity.coinSelected = MainActivity.coinSymbolMap.get(coinNameKor);
            TextView textView = activity.getBinding().coinNameText;
            textView.setText(coinNameKor);
            // The blocking coroutine runs first, so the background refresh starts only after it
            // returns.
            e.d.a.b.a.r0(null, new CoinChangeBlockingCoroutine(activity, null), 1, null);
            e.d.a.b.a.S(e.d.a.b.a.a(i0.b_4), null, 0, new CoinChangeBackgroundCoroutine(activity, null), 3, null);
            // Both charts are redrawn for the current candle count so they stay the same width.
            activity.getBinding().candleChart.q(activity.candleDataList.size());
            activity.getBinding().barChart.q(activity.candleDataList.size());
            activity.getBinding().candleChart.invalidate();
            activity.getBinding().barChart.invalidate();
        }
    }
}
