/*
 * Click handler on MyInfo that asks in an alert dialog whether to reset the data. Pressing yes
 * hands the database and the banner view to ResetDataConfirmListener, which performs the reset.
 * Pressing no uses the shared no-op listener, so the dialog just closes.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.kakao.adfit.ads.ba.BannerAdView;
import com.kunize.cryptocurrency.MyInfo;
import com.kunize.cryptocurrency.etc.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * [MyInfo] 데이터 초기화 리스너
 */
public final class ResetDataClickListener implements View.OnClickListener {
    public final MyInfo myInfo;
    public final AppDatabase database;
    public final BannerAdView adView;

    public ResetDataClickListener(MyInfo myInfo, AppDatabase appDatabase, BannerAdView bannerAdView) {
        this.myInfo = myInfo;
        this.database = appDatabase;
        this.adView = bannerAdView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyInfo myInfo = this.myInfo;
        AppDatabase mRoomDB = this.database;
        BannerAdView adView = this.adView;
        Intrinsics.checkNotNullParameter(myInfo, "this$0");
        Intrinsics.checkNotNullParameter(adView, "$adView");
        AlertDialog.Builder builder = new AlertDialog.Builder(myInfo);
        builder.setMessage("데이터를 초기화 하시겠어요?");
        builder.setPositiveButton("네", new ResetDataConfirmListener(myInfo, mRoomDB, adView));
        // Only the dialog is shown here; no data changes until the positive button is pressed.
        builder.setNegativeButton("아니요", EmptyDialogClickListener.instance);
        builder.show();
    }
}
