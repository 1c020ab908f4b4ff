/*
 * Runs MainActivity.loadCoin as its one suspension point, then hands the returned candles to
 * showCandles. The label field records whether the load has begun, so a resume after suspension
 * skips the load and uses the value passed back in. The price and candle requests happen inside
 * loadCoin, which moves to the IO dispatcher.
 */
package app.ui;

import com.kunize.cryptocurrency.MainActivity;

import app.portfolio.CandleStickData;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads the newly chosen coin's price and candles on the IO dispatcher, then puts the candles in
 * candleDataList and the charts on the caller's thread (the main thread, which runBlocking holds
 * until this ends).
 */
@DebugMetadata(c = "com.kunize.cryptocurrency.MainActivity$coinChange$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class CoinChangeBlockingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /** 0 before the load, 1 once it has been started. */
    public int label;

    public CoinChangeBlockingCoroutine(MainActivity mainActivity, Continuation<? super CoinChangeBlockingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new CoinChangeBlockingCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((CoinChangeBlockingCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call so that a later resume, which arrives through invokeSuspend
            // again, takes the resumed branch instead of loading twice.
            this.label = 1;
            result = this.activity.loadCoin(this);
            if (result == suspended) {
                return suspended;
            }
        } else {
            // Resumed with the loaded candles.
            ResultKt.throwOnFailure(result);
        }
        // Both paths end here with the candle list. It comes straight from loadCoin when that call
        // did not suspend, or arrives as result on resume.
        this.activity.showCandles((List<CandleStickData>) result);
        return Unit.INSTANCE;
    }
}
