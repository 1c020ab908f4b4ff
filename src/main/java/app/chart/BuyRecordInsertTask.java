package app.chart;

import b.a.z;

import app.trading.TransactionHistory;
import com.kunize.cryptocurrency.etc.AppDatabase;
import e.d.a.b.a;
import f.j;
import f.l.d_2;
import f.l.j.a.e_2;
import f.n.b.p;
import f.n.c.h_2;

/**
 * Coroutine body that stores a buy record in the transaction table.
 */
@e_2(c = "com.kunize.cryptocurrency.fragment.TransactionFragment$onCreateView$6$1", f = "TransactionFragment.kt", l = {}, m = "invokeSuspend")
public final class BuyRecordInsertTask extends f.l.j.a.h_2 implements p {
    public final TransactionFragment fragment;

    public BuyRecordInsertTask(TransactionFragment transactionFragment, d_2<? super BuyRecordInsertTask> continuation) {
        super(2, (d_2) continuation);
        this.fragment = transactionFragment;
    }

    @Override
    public final d_2<j> c(Object value, d_2<?> continuation) {
        return (d_2) (d_2) new BuyRecordInsertTask(this.fragment, (d_2) continuation);
    }

    @Override
    public Object a(Object scope, Object continuation) {
        return ((BuyRecordInsertTask) c((z) scope, (d_2) continuation)).g(j.a);
    }

    @Override
    public final Object g(Object result) {
        a.B0(result);
        AppDatabase database = this.fragment.db;
        if (database != null) {
            h_2.b(database);
            // The record holds the current time, the coin name, price, quantity and a total. The
            // total is quantity * price passed through a.q0, for example 2 * 1500 = 3000 before
            // that call.
            database.transactionDao().insert(new TransactionHistory(System.currentTimeMillis(), "\ub9e4\uc218",
                    this.fragment.getCoinInfo().coinName, String.valueOf(this.fragment.price),
                    String.valueOf(this.fragment.quantity),
                    String.valueOf(a.q0(this.fragment.quantity * this.fragment.price))));
        } else {
            // Taken when the fragment's db is still null. It throws instead of inserting.
            h_2.g("db");
            throw null;
        }
        return j.a;
    }
}
