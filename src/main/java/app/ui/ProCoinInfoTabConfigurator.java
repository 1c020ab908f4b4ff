package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.kunize.cryptocurrency.ProCoinInfoActivity;

/**
 * [ProCoinInfoActivity] 탭 설정 리스너
 */
public final class ProCoinInfoTabConfigurator implements e.d.a.b.a0.d_2.b_2 {
    public final ProCoinInfoActivity activity;

    public ProCoinInfoTabConfigurator(ProCoinInfoActivity proCoinInfoActivity) {
        this.activity = proCoinInfoActivity;
    }

    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        ProCoinInfoActivity activity = this.activity;
        f.n.c.h_2.d(activity, "this$0");
        f.n.c.h_2.d(tab, "tab");
        // Titles only; this screen sets no tab icons, unlike the Pro screen.
        tab.b(activity.tabTitles.get(position));
    }
}
