package app.ui;

import android.widget.HorizontalScrollView;

import com.google.android.material.tabs.TabLayout;
import com.kunize.cryptocurrency.ProActivity;

/**
 * [ProActivity] 탭 설정 리스너
 */
public final class ProTabConfigurator implements e.d.a.b.a0.d_2.b_2 {
    public final ProActivity activity;

    public ProTabConfigurator(ProActivity proActivity) {
        this.activity = proActivity;
    }

    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        ProActivity activity = this.activity;
        f.n.c.h_2.d(activity, "this$0");
        f.n.c.h_2.d(tab, "tab");
        // position indexes tabTitles and tabIcons directly, so both must have at least as many
        // entries as there are pages.
        tab.b(activity.tabTitles.get(position));
        int iconRes = activity.tabIcons[position];
        HorizontalScrollView parent = tab.f;
        // The icon needs a Context, and the tab only has one through its parent layout.
        if (parent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        tab.a(d.b.d.a.a.b(parent.getContext(), iconRes));
    }
}
