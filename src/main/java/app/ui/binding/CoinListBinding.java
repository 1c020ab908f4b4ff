package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.adfit.ads.ba.BannerAdView;

public final class CoinListBinding {
    public final ConstraintLayout root;
    public final TextView title, subtitle;
    public final CardView card;
    public final RecyclerView list;
    public final TextView priceText, changeText, volumeText, rankText;
    /**
     * Keeps only root, title, subtitle, card, list and the four value texts. The banner, toggle,
     * sort and legend views are accepted only to fill the parameter order.
     */
    public CoinListBinding(ConstraintLayout root, BannerAdView bannerAdView,
                           TextView title, TextView subtitle, CardView card,
                           CardView toggleGroup, TextView sortAllText, TextView sortInterestingText,
                           ConstraintLayout legendRow, RecyclerView list,
                           TextView legendPrice, TextView legendChange, TextView legendVolume,
                           TextView legendRank, TextView legendDescription,
                           TextView priceText, TextView changeText,
                           TextView volumeText, TextView rankText) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.card = card;
        this.list = list;
        this.priceText = priceText;
        this.changeText = changeText;
        this.volumeText = volumeText;
        this.rankText = rankText;
    }
}
