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
    public final BannerAdView adView;
    public final TextView availableAssets, grossValuation;
    public final RecyclerView list;
    public final TextView resetButton, totalAssets, totalCoinHeld;
    /**
     * Keeps root, the banner, the list, the reset button and the four totals. The cards, the
     * header row, the titles and the labels are accepted only to fill the parameter order.
     */
    public CoinListBinding(ConstraintLayout root, BannerAdView adView,
                           TextView availableAssets, TextView availableLabel, CardView cardList,
                           CardView cardSummary, TextView grossLabel, TextView grossValuation,
                           ConstraintLayout headerRow, RecyclerView list,
                           TextView listTitle, TextView myInfoTitle, TextView resetButton,
                           TextView startCashLabel, TextView startCashText,
                           TextView totalAssets, TextView totalAssetsLabel,
                           TextView totalCoinHeld, TextView totalCoinHeldLabel) {
        this.root = root;
        this.adView = adView;
        this.availableAssets = availableAssets;
        this.grossValuation = grossValuation;
        this.list = list;
        this.resetButton = resetButton;
        this.totalAssets = totalAssets;
        this.totalCoinHeld = totalCoinHeld;
    }

    public static CoinListBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_my_info, null, false);
        // i holds the id looked up last, so the exception at the end names the missing view.
        int i;
        missingId:
        {
            i = R.id.adView;
            BannerAdView adView = view.findViewById(i);
            if (adView == null) break missingId;
            i = R.id.availableAssets;
            TextView availableAssets = view.findViewById(i);
            if (availableAssets == null) break missingId;
            i = R.id.availableLabel;
            TextView availableLabel = view.findViewById(i);
            if (availableLabel == null) break missingId;
            i = R.id.cardList;
            CardView cardList = view.findViewById(i);
            if (cardList == null) break missingId;
            i = R.id.cardSummary;
            CardView cardSummary = view.findViewById(i);
            if (cardSummary == null) break missingId;
            i = R.id.grossLabel;
            TextView grossLabel = view.findViewById(i);
            if (grossLabel == null) break missingId;
            i = R.id.grossValuation;
            TextView grossValuation = view.findViewById(i);
            if (grossValuation == null) break missingId;
            i = R.id.headerRow;
            ConstraintLayout headerRow = view.findViewById(i);
            if (headerRow == null) break missingId;
            i = R.id.list;
            RecyclerView list = view.findViewById(i);
            if (list == null) break missingId;
            i = R.id.listTitle;
            TextView listTitle = view.findViewById(i);
            if (listTitle == null) break missingId;
            i = R.id.myInfoTitle;
            TextView myInfoTitle = view.findViewById(i);
            if (myInfoTitle == null) break missingId;
            i = R.id.resetButton;
            TextView resetButton = view.findViewById(i);
            if (resetButton == null) break missingId;
            i = R.id.startCashLabel;
            TextView startCashLabel = view.findViewById(i);
            if (startCashLabel == null) break missingId;
            i = R.id.startCashText;
            TextView startCashText = view.findViewById(i);
            if (startCashText == null) break missingId;
            i = R.id.totalAssets;
            TextView totalAssets = view.findViewById(i);
            if (totalAssets == null) break missingId;
            i = R.id.totalAssetsLabel;
            TextView totalAssetsLabel = view.findViewById(i);
            if (totalAssetsLabel == null) break missingId;
            i = R.id.totalCoinHeld;
            TextView totalCoinHeld = view.findViewById(i);
            if (totalCoinHeld == null) break missingId;
            i = R.id.totalCoinHeldLabel;
            TextView totalCoinHeldLabel = view.findViewById(i);
            if (totalCoinHeldLabel == null) break missingId;
            return new CoinListBinding((ConstraintLayout) view, adView, availableAssets, availableLabel,
                    cardList, cardSummary, grossLabel, grossValuation, headerRow, list, listTitle,
                    myInfoTitle, resetButton, startCashLabel, startCashText, totalAssets, totalAssetsLabel,
                    totalCoinHeld, totalCoinHeldLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
