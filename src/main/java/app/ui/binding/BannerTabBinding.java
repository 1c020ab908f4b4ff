package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kakao.adfit.ads.ba.BannerAdView;

public final class BannerTabBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final BannerAdView bannerAd;
    public final TextView subtitle;
    public final TextView nameHeader;
    public final TextView priceHeader;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order, with bannerAd third after title. Swapping
     * same-typed TextView arguments compiles but binds the wrong views.
     */
    public BannerTabBinding(ConstraintLayout root, TextView title, BannerAdView bannerAd,
                            TextView subtitle, TextView nameHeader, TextView priceHeader,
                            TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.title = title;
        this.bannerAd = bannerAd;
        this.subtitle = subtitle;
        this.nameHeader = nameHeader;
        this.priceHeader = priceHeader;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
