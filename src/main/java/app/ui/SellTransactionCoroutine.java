/*
 * Coroutine body that records one sell in the transaction history table, built the same way as the
 * buy record. create and invoke pass the captured database, coin holder and activity into a fresh
 * instance. invokeSuspend stamps the current time, reads the coin name from the holder and inserts
 * the row through the DAO without suspending. Example: price 41.3 and amount 0.5 give 20.65, which
 * is stored as the total "21".
 */
package app.ui;

import com.kunize.cryptocurrency.MainActivity;
import com.kunize.cryptocurrency.etc.AppDatabase;

import app.portfolio.UserCoin;
import app.trading.TransactionHistory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;

@DebugMetadata(c = "com.kunize.cryptocurrency.MainActivity$onCreate$10$3", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class SellTransactionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppDatabase database;
    // Shared holder for the selected coin. Its element is read when the body runs, so the coin set
    // at that moment is the one recorded.
    public final Ref.ObjectRef<UserCoin> userCoinRef;
    public final MainActivity activity;

    public SellTransactionCoroutine(AppDatabase appDatabase, Ref.ObjectRef<UserCoin> userCoinRef, MainActivity mainActivity, Continuation<? super SellTransactionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.database = appDatabase;
        this.userCoinRef = userCoinRef;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Gives the coroutine machinery a fresh instance that carries the same captured values for
        // each start.
        return (Continuation) new SellTransactionCoroutine(this.database, this.userCoinRef, this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        // Builds a new instance with the given continuation and runs its body directly on the
        // calling thread, then returns Unit.
        new SellTransactionCoroutine(this.database, this.userCoinRef, this.activity, (Continuation) continuation).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any row is written.
        ResultKt.throwOnFailure(result);
        AppDatabase appDatabase = this.database;
        // Throws a NullPointerException before any insert if no database was captured.
        Intrinsics.checkNotNull(appDatabase);
        // Same as the buy record but typed "매도"; the total is the same rounded price × amount
        // product, and tradeQuantity and currentPrice are read when the coroutine runs.
        appDatabase.transactionDao().insert(new TransactionHistory(System.currentTimeMillis(), "매도", this.userCoinRef.element.coinName, String.valueOf(this.activity.tradeQuantity), String.valueOf(this.activity.currentPrice), String.valueOf(MathKt.roundToLong(this.activity.currentPrice * this.activity.tradeQuantity))));
        return Unit.INSTANCE;
    }
}
