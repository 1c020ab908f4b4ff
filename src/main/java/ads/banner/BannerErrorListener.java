/*
 * Ties an AdLoader error callback to its loader, banner view and ad request, kept in public final
 * fields set once by the constructor; no handling is defined here.
 */
package ads.banner;

import com.kakao.adfit.ads.ba.BannerAdView;
import com.kakao.adfit.loader.AdLoader;
import com.kakao.adfit.request.AdRequest;

public final class BannerErrorListener implements AdLoader.OnErrorListener {
    public final AdRequest adRequest;
    public final BannerAdView bannerView;
    public final AdLoader loader;

    public BannerErrorListener(AdLoader loader, BannerAdView bannerView, AdRequest adRequest) {
        this.loader = loader;
        this.bannerView = bannerView;
        this.adRequest = adRequest;
    }
}
