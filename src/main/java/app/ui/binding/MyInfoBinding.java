package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class MyInfoBinding {
    public final NestedScrollView scrollView;
    public final TextView title, caption;
    public final RecyclerView list;
    public final TextView summary, footer;

    /**
     * Keeps scrollView, title, caption, list, summary and footer. The empty view, date, update,
     * asset and rate texts are accepted but dropped.
     */
    public MyInfoBinding(NestedScrollView scrollView,TextView title, CardView emptyView,
            TextView caption, TextView emptyTitle, TextView emptySubtitle, TextView dateText,
            TextView lastUpdatedText, RecyclerView list,TextView totalAssetText, TextView profitRateText,
            TextView summary, TextView footer) {
        this.scrollView = scrollView;
        this.title = title;
        this.caption = caption;
        this.list = list;
        this.summary = summary;
        this.footer = footer;
    }
}
