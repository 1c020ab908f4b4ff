/*
 * Binds activity_my_info: inflate() looks up eighteen views in alphabetical id order, throws
 * NullPointerException naming the first one missing, and passes all of them to a constructor that
 * keeps the root and eight views. Every lookup is required, including the ad view and the labels
 * that are then discarded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.adfit.ads.ba.BannerAdView;
import com.kunize.cryptocurrency.R;

/**
 * Binding of activity_my_info, easy mode's asset screen (MyInfo).
 */
public final class CoinListBinding {
    public final ConstraintLayout root;
    /**
     * title holds the view with id availableLabel, and buttonReset the one with id buttonReset.
     */
    public final TextView title, buttonReset;
    public final CardView card;
    public final RecyclerView list;
    /**
     * These take the views with ids totalAssets, totalAvailable, totalCoinHeld and totalGross, in
     * that order.
     */
    public final TextView totalAssets, totalAvailable, totalCoinHeld, totalGross;
    /**
     * Argument order, not parameter names, decides where each view goes: inflate() passes adView,
     * availableLabel, buttonReset and cardList into bannerAdView, title, subtitle and card, and
     * totalAssets through totalGross into priceText through rankText. bannerAdView, toggleGroup,
     * sortAllText, sortInterestingText, legendRow and the five legend text parameters are dropped.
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
        this.buttonReset = subtitle;
        this.card = card;
        this.list = list;
        this.totalAssets = priceText;
        this.totalAvailable = changeText;
        this.totalCoinHeld = volumeText;
        this.totalGross = rankText;
    }

    public static CoinListBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the tree is created detached and the caller attaches root.
        View view = inflater.inflate(R.layout.activity_my_info, null, false);
        // i holds the id looked up last, so the exception at the end names the missing view.
        int i;
        // Any break missingId skips the return, so control reaches the throw only when a lookup
        // came back null.
        missingId:
        {
            i = R.id.adView;
            BannerAdView adView = view.findViewById(i);
            if (adView == null) break missingId;
            i = R.id.availableLabel;
            TextView availableLabel = view.findViewById(i);
            if (availableLabel == null) break missingId;
            i = R.id.buttonReset;
            TextView buttonReset = view.findViewById(i);
            if (buttonReset == null) break missingId;
            i = R.id.cardList;
            CardView cardList = view.findViewById(i);
            if (cardList == null) break missingId;
            i = R.id.cardSummary;
            CardView cardSummary = view.findViewById(i);
            if (cardSummary == null) break missingId;
            i = R.id.coinHeldLabel;
            TextView coinHeldLabel = view.findViewById(i);
            if (coinHeldLabel == null) break missingId;
            i = R.id.grossLabel;
            TextView grossLabel = view.findViewById(i);
            if (grossLabel == null) break missingId;
            i = R.id.headerRow;
            ConstraintLayout headerRow = view.findViewById(i);
            if (headerRow == null) break missingId;
            i = R.id.list;
            RecyclerView list = view.findViewById(i);
            if (list == null) break missingId;
            i = R.id.listTitle;
            TextView listTitle = view.findViewById(i);
            if (listTitle == null) break missingId;
            i = R.id.myAssetsLabel;
            TextView myAssetsLabel = view.findViewById(i);
            if (myAssetsLabel == null) break missingId;
            i = R.id.myInfoTitle;
            TextView myInfoTitle = view.findViewById(i);
            if (myInfoTitle == null) break missingId;
            i = R.id.startCashLabel;
            TextView startCashLabel = view.findViewById(i);
            if (startCashLabel == null) break missingId;
            i = R.id.startCashText;
            TextView startCashText = view.findViewById(i);
            if (startCashText == null) break missingId;
            i = R.id.totalAssets;
            TextView totalAssets = view.findViewById(i);
            if (totalAssets == null) break missingId;
            i = R.id.totalAvailable;
            TextView totalAvailable = view.findViewById(i);
            if (totalAvailable == null) break missingId;
            i = R.id.totalCoinHeld;
            TextView totalCoinHeld = view.findViewById(i);
            if (totalCoinHeld == null) break missingId;
            i = R.id.totalGross;
            TextView totalGross = view.findViewById(i);
            if (totalGross == null) break missingId;
            // The layout's root must be a ConstraintLayout; any other type fails this cast with
            // ClassCastException.
            return new CoinListBinding((ConstraintLayout) view, adView, availableLabel, buttonReset,
                    cardList, cardSummary, coinHeldLabel, grossLabel, headerRow, list, listTitle,
                    myAssetsLabel, myInfoTitle, startCashLabel, startCashText, totalAssets, totalAvailable,
                    totalCoinHeld, totalGross);
        }
        // Example: if cardSummary is absent, the lookups stop there and the message names
        // cardSummary's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
