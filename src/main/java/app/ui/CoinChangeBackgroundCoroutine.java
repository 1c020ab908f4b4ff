/*
 * Runs as a suspend lambda with a single loop: it fetches the chosen coin's price from the
 * network, recomputes the holding figures on MainActivity, and posts the screen work through
 * runOnUiThread. MainActivity supplies every step; this class only fixes their order and the
 * one-second pause between passes. create makes a new instance for each launch, so no state
 * survives from one run to the next.
 */
package app.ui;

import com.kunize.cryptocurrency.MainActivity;

import app.portfolio.UserCoin;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Keeps the chosen coin's price, holding, average price, profit and candles current: one refresh
 * every second, its screen updates posted to the main thread. It runs until its job is
 * cancelled, when another coin is chosen or the activity is destroyed.
 */
@DebugMetadata(c = "com.kunize.cryptocurrency.MainActivity$coinChange$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class CoinChangeBackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public CoinChangeBackgroundCoroutine(MainActivity mainActivity, Continuation<? super CoinChangeBackgroundCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new CoinChangeBackgroundCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((CoinChangeBackgroundCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The delay is the only suspension and ends each pass, so every resume starts the next pass
     * from the top. A cancelled delay resumes with a failure, which ends the loop here.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        while (true) {
            // The price must be set before applyUserCoin, which reads currentPrice to compute the
            // profit.
            this.activity.loadCurrentPrice();
            UserCoin userCoin = this.activity.selectedUserCoin();
            this.activity.applyUserCoin(userCoin);
            // The runnable gets the same row that applyUserCoin just used, so the screen shows
            // figures from a single pass.
            this.activity.runOnUiThread(new UserCoinUpdateRunnable(this.activity, userCoin));
            this.activity.postCandles(this.activity.loadCandles());
            this.activity.runOnUiThread(new InvalidateChartsRunnable(this.activity));
            // Each pass takes one second plus two blocking HTTP requests. When delay finishes
            // without suspending, the loop goes straight on to the next pass.
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
    }
}
