/*
 * Positive-button handler of the reset dialog. It starts ResetDataCoroutine with the MyInfo
 * screen, the database and the banner view, and returns at once without waiting for the reset to
 * finish.
 */
package app.ui;

import android.content.DialogInterface;

import com.kakao.adfit.ads.ba.BannerAdView;
import com.kunize.cryptocurrency.MyInfo;
import com.kunize.cryptocurrency.etc.AppDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ResetDataConfirmListener implements DialogInterface.OnClickListener {
    public final MyInfo myInfo;
    public final AppDatabase database;
    public final BannerAdView adView;

    public ResetDataConfirmListener(MyInfo myInfo, AppDatabase appDatabase, BannerAdView bannerAdView) {
        this.myInfo = myInfo;
        this.database = appDatabase;
        this.adView = bannerAdView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MyInfo myInfo = this.myInfo;
        AppDatabase mRoomDB = this.database;
        BannerAdView adView = this.adView;
        Intrinsics.checkNotNullParameter(myInfo, "this$0");
        // These checks run before anything is launched, so a missing screen or banner view throws
        // and no reset starts.
        Intrinsics.checkNotNullParameter(adView, "$adView");
        // The reset runs as a coroutine on the IO dispatcher, never on the dialog's click
        // thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetDataCoroutine(myInfo, mRoomDB, adView, null));
    }
}
