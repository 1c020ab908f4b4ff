/*
 * Coroutine body that records one buy in the transaction history table. Its three captured values,
 * the database, a holder for the selected coin and the activity, are passed into every new
 * instance by create and invoke. invokeSuspend builds a TransactionHistory from the current time,
 * the coin name, and the activity's trade quantity and price, then inserts it through the DAO
 * without suspending.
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

@DebugMetadata(c = "com.kunize.cryptocurrency.MainActivity$onCreate$10$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class BuyTransactionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppDatabase database;
    // Shared holder for the selected coin. Its element is read when the body runs, so the coin set
    // at that moment is the one recorded.
    public final Ref.ObjectRef<UserCoin> userCoinRef;
    public final MainActivity activity;

    public BuyTransactionCoroutine(AppDatabase appDatabase, Ref.ObjectRef<UserCoin> userCoinRef, MainActivity mainActivity, Continuation<? super BuyTransactionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.database = appDatabase;
        this.userCoinRef = userCoinRef;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Gives the coroutine machinery a fresh instance that carries the same captured values for
        // each start.
        return (Continuation) new BuyTransactionCoroutine(this.database, this.userCoinRef, this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        // Builds a new instance with the given continuation and runs its body directly on the
        // calling thread, then returns Unit.
        new BuyTransactionCoroutine(this.database, this.userCoinRef, this.activity, (Continuation) continuation).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any row is written.
        ResultKt.throwOnFailure(result);
        AppDatabase appDatabase = this.database;
        // Throws a NullPointerException before any insert if no database was captured.
        Intrinsics.checkNotNull(appDatabase);
        // Records a buy with the activity's tradeQuantity and currentPrice, read when the coroutine
        // runs, not when it was launched. The total is the rounded product, e.g. price 1500 ×
        // amount 2 gives "3000". All numbers are stored as strings.
        appDatabase.transactionDao().insert(new TransactionHistory(System.currentTimeMillis(), "매수", this.userCoinRef.element.coinName, String.valueOf(this.activity.tradeQuantity), String.valueOf(this.activity.currentPrice), String.valueOf(MathKt.roundToLong(this.activity.currentPrice * this.activity.tradeQuantity))));
        return Unit.INSTANCE;
    }
}
