/*
 * Ties an AdLoader request callback to its loader and banner view only; unlike its three sibling
 * banner listeners it keeps no ad request.
 */
package ads.banner;

import com.kakao.adfit.ads.ba.BannerAdView;
import com.kakao.adfit.loader.AdLoader;

public final class BannerRequestListener implements AdLoader.OnRequestListener {
    public final BannerAdView bannerView;
    public final AdLoader loader;

    public BannerRequestListener(AdLoader loader, BannerAdView bannerView) {
        this.loader = loader;
        this.bannerView = bannerView;
    }
}
