package app.ui;

import android.content.DialogInterface;

import b.a.i0;

import com.kakao.adfit.ads.ba.BannerAdView;
import com.kunize.cryptocurrency.MyInfo;
import com.kunize.cryptocurrency.etc.AppDatabase;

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
        f.n.c.h_2.d(myInfo, "this$0");
        f.n.c.h_2.d(adView, "$adView");
        // The reset runs as a coroutine on the i0.b_4 dispatcher, never on the dialog's click
        // thread.
        e.d.a.b.a.S(e.d.a.b.a.a(i0.b_4), null, 0, new ResetDataCoroutine(myInfo, mRoomDB, adView, null), 3, null);
    }
}
