/*
 * Shows a notice, deletes the stored coins, cash and trade history, and then closes every activity
 * of the task, in that order. It is built with the screen, its database and its banner, and create
 * makes a fresh copy for each launch. Only the toast and the closing go to the main thread; the
 * deletes run wherever the coroutine itself runs.
 */
package app.ui;

import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.kakao.adfit.ads.ba.BannerAdView;
import com.kunize.cryptocurrency.MyInfo;
import com.kunize.cryptocurrency.etc.AppDatabase;

import app.portfolio.CoinDatabaseHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * [MyInfo] 데이터 초기화: like ResetAppCoroutine, clears the coins ("db"), the cash ("tproperty")
 * and the trade history, then closes the app. The next start saves the starting cash again.
 */
@DebugMetadata(c = "com.kunize.cryptocurrency.MyInfo$onCreate$2$1", f = "MyInfo.kt", l = {}, m = "invokeSuspend")
public final class ResetDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyInfo myInfo;
    public final AppDatabase database;
    public final BannerAdView adView;

    public ResetDataCoroutine(MyInfo myInfo, AppDatabase appDatabase, BannerAdView bannerAdView, Continuation<? super ResetDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.myInfo = myInfo;
        this.database = appDatabase;
        this.adView = bannerAdView;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ResetDataCoroutine(this.myInfo, this.database, this.adView, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ResetDataCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The toast is shown on the main thread; the deletes run here, on the IO dispatcher.
        this.myInfo.runOnUiThread(() -> Toast.makeText(this.myInfo, "데이터 초기화를 위해 앱을 종료합니다.", Toast.LENGTH_LONG).show());
        // These names and versions are the same ones MainActivity.onCreate opens, so the stores
        // cleared here are the ones the app reads.
        new CoinDatabaseHelper(this.myInfo.getApplicationContext(), "db", 2).clearAll();
        new CoinDatabaseHelper(this.myInfo.getApplicationContext(), "tproperty", 1).clearAll();
        // Throws NullPointerException when no database was passed, by which point the two stores
        // above have already been cleared.
        Intrinsics.checkNotNull(this.database);
        this.database.transactionDao().deleteAll();
        // The app closes only after its data is gone.
        this.myInfo.runOnUiThread(() -> {
            // The banner is destroyed before finishAffinity finishes this activity and the
            // activities below it in the task.
            this.adView.destroy();
            ActivityCompat.finishAffinity(this.myInfo);
        });
        return Unit.INSTANCE;
    }
}
