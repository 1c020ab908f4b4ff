/*
 * Tab labeling strategy for ProCoinInfoActivity: TabLayoutMediator calls onConfigureTab once for
 * each page, and each tab takes the title at its position.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kunize.cryptocurrency.ProCoinInfoActivity;

/**
 * [ProCoinInfoActivity] 탭 설정 리스너
 */
public final class ProCoinInfoTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ProCoinInfoActivity activity;

    public ProCoinInfoTabConfigurator(ProCoinInfoActivity proCoinInfoActivity) {
        this.activity = proCoinInfoActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ProCoinInfoActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        // position must be a valid index into tabTitles; a list shorter than the page count
        // throws.
        tab.setText(activity.tabTitles.get(position));
    }
}
