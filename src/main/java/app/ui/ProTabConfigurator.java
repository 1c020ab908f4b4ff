/*
 * Sets the title and icon of each ProActivity tab as TabLayoutMediator creates it, taking both
 * from the activity's lists at the tab's position.
 */
package app.ui;

import android.widget.HorizontalScrollView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kunize.cryptocurrency.ProActivity;

/**
 * [ProActivity] 탭 설정 리스너
 */
public final class ProTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ProActivity activity;

    public ProTabConfigurator(ProActivity proActivity) {
        this.activity = proActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ProActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(activity.tabTitles.get(position));
        // tabTitles and tabIcons are indexed by the same position, so both must cover every page
        // in the same order.
        int iconRes = activity.tabIcons[position];
        HorizontalScrollView parent = tab.parent;
        // The icon drawable needs a Context, which is taken from the TabLayout the tab belongs to;
        // an unattached tab throws instead.
        if (parent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        tab.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(parent.getContext(), iconRes));
    }
}
