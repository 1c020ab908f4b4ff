/*
 * Coroutine body that inserts one TransactionHistory row through the fragment's transactionDao().
 * It reads the coin name, orderAmount and ownedCount from the fragment when the body runs, not
 * when the task is built. create() makes a fresh copy bound to a new continuation, and invoke()
 * runs that copy, so each launch uses its own instance and shares only the fragment. Nothing
 * inside suspends, so the body finishes in one pass. It differs from SellRecordInsertTask only in
 * its fixed type label.
 */
package app.chart;

import kotlinx.coroutines.CoroutineScope;

import app.trading.TransactionHistory;
import com.kunize.cryptocurrency.etc.AppDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ResultKt;

@DebugMetadata(c = "com.kunize.cryptocurrency.fragment.TransactionFragment$onCreateView$6$1", f = "TransactionFragment.kt", l = {}, m = "invokeSuspend")
public final class BuyRecordInsertTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransactionFragment fragment;

    public BuyRecordInsertTask(TransactionFragment transactionFragment, Continuation<? super BuyRecordInsertTask> continuation) {
        // Arity 2 matches Function2: invoke takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.fragment = transactionFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope passed as value is not kept; only the fragment carries over into the new
        // instance.
        return (Continuation) new BuyRecordInsertTask(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Casting the first argument to CoroutineScope throws ClassCastException for any other
        // type. The body then runs on the new instance with Unit as its start result.
        return ((BuyRecordInsertTask) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any database work.
        ResultKt.throwOnFailure(result);
        // Read once into a local, so the null check and the insert see the same reference.
        AppDatabase database = this.fragment.database;
        if (database != null) {
            Intrinsics.checkNotNull(database);
            // The record holds the current time, the coin name, quantity (amount), price (unit
            // price) and a total. The total is quantity * price rounded to a whole number, for
            // example 2 * 1500 = 3000.
            database.transactionDao().insert(new TransactionHistory(System.currentTimeMillis(), "\ub9e4\uc218",
                    this.fragment.getUserCoin().coinName, String.valueOf(this.fragment.orderAmount),
                    String.valueOf(this.fragment.ownedCount),
                    String.valueOf(MathKt.roundToLong(this.fragment.orderAmount * this.fragment.ownedCount))));
        } else {
            // Taken when the fragment's database is still null. It throws instead of inserting.
            Intrinsics.throwUninitializedPropertyAccessException("database");
            // Never reached, because the call above always throws.
            throw null;
        }
        // Returning Unit ends the coroutine normally.
        return Unit.INSTANCE;
    }
}
