/*
 * Holds the views of activity_pro_coin_info: inflate() builds the tree without a parent and passes
 * the root and seven views looked up by id to the constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.kunize.cryptocurrency.R;

public final class BannerTabBinding {
    /**
     * root is the inflated layout itself, so the layout's root must be a ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final TextView appTitle;
    public final BannerAdView bannerAd;
    public final TextView coinName;
    public final TextView coinPrice;
    public final TextView krwUnit;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Parameters follow the alphabetical order of the layout's ids (appTitle, bannerAd, coinName,
     * coinPrice, krwUnit, tabLayout, viewPager). Swapping same-typed TextView arguments compiles
     * but binds the wrong views.
     */
    public BannerTabBinding(ConstraintLayout root, TextView appTitle, BannerAdView bannerAd,
                            TextView coinName, TextView coinPrice, TextView krwUnit,
                            TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.appTitle = appTitle;
        this.bannerAd = bannerAd;
        this.coinName = coinName;
        this.coinPrice = coinPrice;
        this.krwUnit = krwUnit;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static BannerTabBinding inflate(LayoutInflater inflater) {
        // With a null parent the tree is created detached; the caller attaches root.
        View view = inflater.inflate(R.layout.activity_pro_coin_info, null, false);
        // No lookup is checked: a missing id leaves its field null, and a view of another type
        // fails its cast with ClassCastException. Argument order must match the constructor's.
        return new BannerTabBinding((ConstraintLayout) view, (TextView) view.findViewById(R.id.appTitle),
                (BannerAdView) view.findViewById(R.id.bannerAd), (TextView) view.findViewById(R.id.coinName),
                (TextView) view.findViewById(R.id.coinPrice), (TextView) view.findViewById(R.id.krwUnit),
                (TabLayout) view.findViewById(R.id.tabLayout), (ViewPager2) view.findViewById(R.id.viewPager));
    }
}
