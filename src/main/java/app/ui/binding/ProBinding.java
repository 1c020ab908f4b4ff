/*
 * Binds activity_pro by inflating it without a parent and passing the root and the banner ad, tab
 * layout and view pager views to a constructor that only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.kunize.cryptocurrency.R;

public final class ProBinding {
    public final ConstraintLayout root;
    public final BannerAdView bannerAd;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ProBinding(ConstraintLayout root, BannerAdView bannerAd,
                      TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.bannerAd = bannerAd;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static ProBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_pro, null, false);
        // Lookups are unchecked: a missing id leaves its field null, and a root or view of another
        // type fails its cast.
        return new ProBinding((ConstraintLayout) view, (BannerAdView) view.findViewById(R.id.bannerAd),
                (TabLayout) view.findViewById(R.id.tabLayout), (ViewPager2) view.findViewById(R.id.viewPager));
    }
}
