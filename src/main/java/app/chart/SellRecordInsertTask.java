/*
 * Coroutine body that inserts one TransactionHistory row, using the coin name, orderAmount and
 * ownedCount read from the fragment at run time. Its steps match BuyRecordInsertTask; only the
 * fixed type label differs. create() binds a fresh copy to the continuation it is given, and
 * invoke() runs that copy to completion without suspending.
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

@DebugMetadata(c = "com.kunize.cryptocurrency.fragment.TransactionFragment$onCreateView$6$2", f = "TransactionFragment.kt", l = {}, m = "invokeSuspend")
public final class SellRecordInsertTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransactionFragment fragment;

    public SellRecordInsertTask(TransactionFragment transactionFragment, Continuation<? super SellRecordInsertTask> continuation) {
        // The 2 is the arity of invoke: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.fragment = transactionFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the fragment goes into the copy; the scope argument is dropped.
        return (Continuation) new SellRecordInsertTask(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((SellRecordInsertTask) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so no row is written.
        ResultKt.throwOnFailure(result);
        // Kept in a local, so the check and the insert use one reference.
        AppDatabase database = this.fragment.database;
        if (database != null) {
            Intrinsics.checkNotNull(database);
            // Total is quantity * price rounded to a whole number. A quantity of 0.5 at price 4000
            // gives 2000.
            database.transactionDao().insert(new TransactionHistory(System.currentTimeMillis(), "\ub9e4\ub3c4",
                    this.fragment.getUserCoin().coinName, String.valueOf(this.fragment.orderAmount),
                    String.valueOf(this.fragment.ownedCount),
                    String.valueOf(MathKt.roundToLong(this.fragment.orderAmount * this.fragment.ownedCount))));
        } else {
            // Taken when the fragment's database is still null. It throws instead of inserting.
            Intrinsics.throwUninitializedPropertyAccessException("database");
            // Unreachable: the preceding call always throws.
            throw null;
        }
        // Unit marks normal completion with no suspension.
        return Unit.INSTANCE;
    }
}
