/*
 * Lists past trades, one row per entry in a plain list that the owner replaces through setItems.
 * Rows are built by looking up each text view in the inflated layout by hand and wrapping them in
 * a HistoryItemBinding inside a HistoryViewHolder. Binding then copies the entry's text fields
 * into those views, colors the type label by comparing it with one fixed string, and renders the
 * millisecond timestamp as a date and time.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HistoryItemBinding;
import app.trading.TransactionHistory;

import com.kunize.cryptocurrency.MainActivity;
import com.kunize.cryptocurrency.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class HistoryAdapter
extends RecyclerView.Adapter {
    /**
     * Backing list read by getItemCount and onBindViewHolder; it starts empty and is swapped
     * whole, never edited in place here.
     */
    public List<TransactionHistory> items = new ArrayList();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(historyViewHolder, "holder");
        // position indexes items directly, so the list must match what the view was last told
        // about.
        TransactionHistory transactionHistory = this.items.get(n);
        Intrinsics.checkNotNullParameter(transactionHistory, "data");
        historyViewHolder.binding.type.setText(transactionHistory.type);
        int color;
        // A type equal to this fixed string takes fallColor; every other value, null included,
        // takes riseColor. The label text itself is shown unchanged.
        if (Intrinsics.areEqual(transactionHistory.type, "\ub9e4\ub3c4")) {
            MainActivity.Companion companion = MainActivity.Companion;
            color = MainActivity.fallColor;
        } else {
            MainActivity.Companion companion = MainActivity.Companion;
            color = MainActivity.riseColor;
        }
        historyViewHolder.binding.type.setTextColor(color);
        // amount, name, unitPrice and transactionPrice are shown exactly as stored, with no
        // formatting applied here.
        historyViewHolder.binding.amount.setText(transactionHistory.amount);
        historyViewHolder.binding.name.setText(transactionHistory.name);
        historyViewHolder.binding.unitPrice.setText(transactionHistory.unitPrice);
        historyViewHolder.binding.transactionPrice.setText(transactionHistory.transactionPrice);
        // timestamp is read as milliseconds since the epoch, so a value of 0 shows the epoch
        // moment in the local time zone.
        Date date = new Date(transactionHistory.timestamp);
        // A new formatter is made on each bind, in the default locale and time zone. "HH" is the
        // 24-hour clock, so 09:00 and 21:00 stay apart.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        historyViewHolder.binding.time.setText(format.format(date));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int n2 = R.id.amount;
        TextView textView = (TextView)view.findViewById(R.id.amount);
        if (textView != null) {
            n2 = R.id.justTextHistoryAmount;
            TextView textView2 = (TextView)view.findViewById(R.id.justTextHistoryAmount);
            if (textView2 != null) {
                n2 = R.id.justTextTime;
                TextView textView3 = (TextView)view.findViewById(R.id.justTextTime);
                if (textView3 != null) {
                    n2 = R.id.justTextTransactionPrice;
                    TextView textView4 = (TextView)view.findViewById(R.id.justTextTransactionPrice);
                    if (textView4 != null) {
                        n2 = R.id.justTextUnitPrice;
                        TextView textView5 = (TextView)view.findViewById(R.id.justTextUnitPrice);
                        if (textView5 != null) {
                            n2 = R.id.name;
                            TextView textView6 = (TextView)view.findViewById(R.id.name);
                            if (textView6 != null) {
                                n2 = R.id.time;
                                TextView textView7 = (TextView)view.findViewById(R.id.time);
                                if (textView7 != null) {
                                    n2 = R.id.transactionPrice;
                                    TextView textView8 = (TextView)view.findViewById(R.id.transactionPrice);
                                    if (textView8 != null) {
                                        n2 = R.id.type;
                                        TextView textView9 = (TextView)view.findViewById(R.id.type);
                                        if (textView9 != null) {
                                            n2 = R.id.unitPrice;
                                            TextView textView10 = (TextView)view.findViewById(R.id.unitPrice);
                                            if (textView10 != null) {
                                                // All ten views were found, so the binding is built
                                                // with the root cast to ConstraintLayout; a layout
                                                // whose root is another type throws
                                                // ClassCastException here.
                                                HistoryItemBinding historyItemBinding = new HistoryItemBinding((ConstraintLayout)view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
                                                Intrinsics.checkNotNullExpressionValue(historyItemBinding, "inflate(LayoutInflater.from(parent.context),\n        parent,\n        false)");
                                                return new HistoryViewHolder(historyItemBinding);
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
        // Reached only when a lookup returned null. n2 still holds that id, and its full resource
        // name goes into the exception, so the broken layout entry can be found.
        String resourceName = view.getResources().getResourceName(n2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Replaces the reference only and raises no change notification itself, so the caller
     * refreshes the view afterwards. The list is kept, not copied, so later edits by the caller
     * appear on the next bind.
     */
    public final void setItems(List<TransactionHistory> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }
}
