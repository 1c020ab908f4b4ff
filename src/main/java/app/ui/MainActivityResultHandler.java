/*
 * Handles the result of the coin-picker screen for MainActivity. On RESULT_OK it takes the chosen
 * name from the coin_sel extra, looks up its code and shows the name. It then cancels the old
 * coin's refresh job, runs the coin-change coroutine to completion and starts a new background IO
 * job. Finally it scrolls both charts to the end of the candle data. Any other result code leaves
 * the screen unchanged.
 */
package app.ui;

import android.app.Activity;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.kunize.cryptocurrency.MainActivity;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * [MainActivity] 코인 선택 결과 리스너
 */
public final class MainActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        MainActivity activity = this.activity;
        MainActivity.Companion companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // A result that carries no data yields a null name.
            String coinNameKor = activityResult.getData() == null ? null : activityResult.getData().getStringExtra("coin_sel");
            // A name missing from the map, or a null extra, sets selectedCoinCode to null.
            activity.selectedCoinCode = MainActivity.coinSymbolMap.get(coinNameKor);
            TextView textView = activity.getBinding().coinNameText;
            textView.setText(coinNameKor);
            // The refresh of the coin chosen before ends here, so only one refresh runs.
            if (activity.backgroundJob != null) activity.backgroundJob.cancel((CancellationException) null);
            try {
                // runBlocking holds this thread until CoinChangeBlockingCoroutine finishes, so the
                // steps below run only after it is done; an interrupt is rethrown as an unchecked
                // exception.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoinChangeBlockingCoroutine(activity, null));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // The new job is stored in backgroundJob, so the next coin change can cancel it.
            activity.backgroundJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoinChangeBackgroundCoroutine(activity, null));
            // Moving to x = candle count shows the newest candles; for example, 200 entries moves
            // the view to 200. Both charts get the same position, so they stay aligned.
            activity.getBinding().candleChart.moveViewToX(activity.candleDataList.size());
            activity.getBinding().barChart.moveViewToX(activity.candleDataList.size());
            // The redraw makes the new data and viewport visible at once.
            activity.getBinding().candleChart.invalidate();
            activity.getBinding().barChart.invalidate();
        }
    }
}
