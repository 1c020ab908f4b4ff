/*
 * Binds fragment_my_info, whose root is a NestedScrollView: inflate() looks up twelve views in
 * alphabetical id order, each only after the previous one was found, and throws
 * NullPointerException naming the first missing id. The constructor stores the root and five of
 * the twelve; the card, labels and headings must exist but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.kunize.cryptocurrency.R;

public final class MyInfoBinding {
    public final NestedScrollView root;
    /**
     * availableAssets and grossValuation hold the views with the same ids; recyclerProInfo,
     * totalAssets and totalCoinHeld likewise match their ids.
     */
    public final TextView availableAssets, grossValuation;
    public final RecyclerView recyclerProInfo;
    public final TextView totalAssets, totalCoinHeld;

    /**
     * Views come in the alphabetical order of fragment_my_info's ids. Keeps the root and
     * availableAssets (title), grossValuation (caption), recyclerProInfo (list), totalAssets
     * (summary) and totalCoinHeld (footer). The card, the four justText labels and the two headings
     * (textView28, textView29) are accepted but dropped.
     */
    public MyInfoBinding(NestedScrollView scrollView,TextView title, CardView emptyView,
            TextView caption, TextView emptyTitle, TextView emptySubtitle, TextView dateText,
            TextView lastUpdatedText, RecyclerView list,TextView totalAssetText, TextView profitRateText,
            TextView summary, TextView footer) {
        // Views are stored by position, so swapping two TextView arguments in inflate() compiles
        // but shows values in the wrong views.
        this.root = scrollView;
        this.availableAssets = title;
        this.grossValuation = caption;
        this.recyclerProInfo = list;
        this.totalAssets = summary;
        this.totalCoinHeld = footer;
    }

    /**
     * Inflates fragment_my_info; the id looked up last names a missing view.
     */
    public static MyInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without the view being attached; attachment happens below
        // only when asked.
        View view = inflater.inflate(R.layout.fragment_my_info, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        int id = R.id.availableAssets;
        TextView availableAssets = view.findViewById(id);
        // Each level runs only when the view above it was found; a null drops straight to the
        // throw with id naming that view. Example: if recyclerProInfo is missing, the lookups stop
        // there and the four after it never run.
        if (availableAssets != null) {
            id = R.id.cardView;
            CardView cardView = view.findViewById(id);
            if (cardView != null) {
                id = R.id.grossValuation;
                TextView grossValuation = view.findViewById(id);
                if (grossValuation != null) {
                    id = R.id.justTextAvailableAssets;
                    TextView justTextAvailableAssets = view.findViewById(id);
                    if (justTextAvailableAssets != null) {
                        id = R.id.justTextGrossValuation;
                        TextView justTextGrossValuation = view.findViewById(id);
                        if (justTextGrossValuation != null) {
                            id = R.id.justTextTotalAssets;
                            TextView justTextTotalAssets = view.findViewById(id);
                            if (justTextTotalAssets != null) {
                                id = R.id.justTextTotalCoinHeld;
                                TextView justTextTotalCoinHeld = view.findViewById(id);
                                if (justTextTotalCoinHeld != null) {
                                    id = R.id.recyclerProInfo;
                                    RecyclerView recyclerProInfo = view.findViewById(id);
                                    if (recyclerProInfo != null) {
                                        id = R.id.textView28;
                                        TextView textView28 = view.findViewById(id);
                                        if (textView28 != null) {
                                            id = R.id.textView29;
                                            TextView textView29 = view.findViewById(id);
                                            if (textView29 != null) {
                                                id = R.id.totalAssets;
                                                TextView totalAssets = view.findViewById(id);
                                                if (totalAssets != null) {
                                                    id = R.id.totalCoinHeld;
                                                    TextView totalCoinHeld = view.findViewById(id);
                                                    if (totalCoinHeld != null) {
                                                        // The inflated root must be a NestedScrollView, or
                                                        // this cast throws ClassCastException; arguments go
                                                        // in lookup order, which the constructor's positions
                                                        // rely on.
                                                        return new MyInfoBinding((NestedScrollView) view, availableAssets, cardView, grossValuation,
                                                                justTextAvailableAssets, justTextGrossValuation, justTextTotalAssets, justTextTotalCoinHeld,
                                                                recyclerProInfo, textView28, textView29, totalAssets, totalCoinHeld);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
