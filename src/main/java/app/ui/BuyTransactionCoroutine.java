package app.ui;

import com.kunize.cryptocurrency.MainActivity;
import com.kunize.cryptocurrency.etc.AppDatabase;

import app.portfolio.UserCoin;
import app.trading.TransactionHistory;

@f.l.j.a.e_2(c = "com.kunize.cryptocurrency.MainActivity$onCreate$10$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class BuyTransactionCoroutine extends f.l.j.a.h_2 implements f.n.b.p {
    public final AppDatabase database;
    public final f.n.c.t<UserCoin> userCoinRef;
    public final MainActivity activity;

    public BuyTransactionCoroutine(AppDatabase appDatabase, f.n.c.t<UserCoin> userCoinRef, MainActivity mainActivity, f.l.d_2<? super BuyTransactionCoroutine> continuation) {
        super(2, (f.l.d_2) continuation);
        this.database = appDatabase;
        this.userCoinRef = userCoinRef;
        this.activity = mainActivity;
    }

    @Override
    public final f.l.d_2<f.j> c(Object obj, f.l.d_2<?> continuation) {
        return (f.l.d_2<f.j>) (f.l.d_2) new BuyTransactionCoroutine(this.database, this.userCoinRef, this.activity, (f.l.d_2) continuation);
    }

    @Override
    public Object a(Object obj, Object continuation) {
        BuyTransactionCoroutine buyTransactionCoroutine = new BuyTransactionCoroutine(this.database, this.userCoinRef, this.activity, (f.l.d_2) continuation);
        f.j unit = f.j.a;
        buyTransactionCoroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        e.d.a.b.a.B0(obj);
        AppDatabase appDatabase = this.database;
        f.n.c.h_2.b(appDatabase);
        // Records a buy with the activity's current amount and nowPrice, read when the coroutine
        // runs, not when it was launched. The total is the rounded product, e.g. price 1500 ×
        // amount 2 gives "3000". All numbers are stored as strings.
        appDatabase.transactionDao().insert(new TransactionHistory(System.currentTimeMillis(), "매수", this.userCoinRef.a.coinName, String.valueOf(this.activity.amount), String.valueOf(this.activity.nowPrice), String.valueOf(e.d.a.b.a.q0(this.activity.nowPrice * this.activity.amount))));
        return f.j.a;
    }
}
