/*
 * Lists the user's coin holdings with purchase, valuation and profit figures. Rows live in a plain
 * list. Each bind formats the row's numeric text, colors the profit figures by the sign of income,
 * and attaches a new ProItemClickListener that forwards the coin name to itemClickListener. Views
 * are found by hand in the inflated layout and wrapped in ProItemBinding inside a ProViewHolder.
 * The owner assigns itemClickListener, which is read only when a row is clicked, so it may be set
 * after binding but before any click.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProItemBinding;
import app.portfolio.ShowUserCoinPro;

import com.kunize.cryptocurrency.MainActivity;
import com.kunize.cryptocurrency.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class ProAdapter
extends RecyclerView.Adapter {
    /**
     * Receives row clicks. If it is left unset, the first click throws
     * UninitializedPropertyAccessException through ProItemClickListener.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Backing list for the count and for binding; it starts empty and is assigned directly, with
     * no change notification raised here.
     */
    public List<ShowUserCoinPro> items = new ArrayList();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ProViewHolder proViewHolder = (ProViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(proViewHolder, "holder");
        ShowUserCoinPro showUserCoinPro = this.items.get(n);
        Intrinsics.checkNotNullParameter(showUserCoinPro, "data");
        long income = showUserCoinPro.income;
        int color;
        // Color follows the sign of income: -500 gives fallColor, 1200 gives riseColor, and
        // exactly 0 gives flatColor. The same color goes on both the amount and the rate.
        if (income < 0L) {
            MainActivity.Companion companion = MainActivity.Companion;
            color = MainActivity.fallColor;
        } else {
            MainActivity.Companion companion = MainActivity.Companion;
            if (income > 0L) {
                color = MainActivity.riseColor;
            } else {
                color = MainActivity.flatColor;
            }
        }
        proViewHolder.binding.proName.setText(showUserCoinPro.coinName);
        TextView textView = proViewHolder.binding.aver;
        DecimalFormat decimalFormat = NumberFormats.Companion.getPriceFormat();
        // The average purchase and evaluation strings are parsed as whole numbers, so text such as
        // "1500.5" throws NumberFormatException; purchasePrice below is parsed as a double instead
        // and accepts fractions.
        textView.setText(Intrinsics.stringPlus(decimalFormat.format(Long.parseLong(showUserCoinPro.coinAverPurchase)), " KRW"));
        proViewHolder.binding.evaluationAmount.setText(Intrinsics.stringPlus(decimalFormat.format(Long.parseLong(showUserCoinPro.evaluationPrice)), " KRW"));
        TextView retentionView = proViewHolder.binding.proRetention;
        String coinRetention = showUserCoinPro.coinRetention;
        MainActivity.Companion companion = MainActivity.Companion;
        // The held quantity is followed by the coin's symbol from coinSymbolMap; String.valueOf
        // turns a missing entry into the text "null".
        retentionView.setText(coinRetention + " " + String.valueOf(MainActivity.coinSymbolMap.get(showUserCoinPro.coinName)));
        proViewHolder.binding.purchaseAmount.setText(Intrinsics.stringPlus(decimalFormat.format(Double.parseDouble(showUserCoinPro.purchasePrice)), " KRW"));
        TextView valuationView = proViewHolder.binding.valuation;
        valuationView.setText(Intrinsics.stringPlus(decimalFormat.format(showUserCoinPro.income), " KRW"));
        valuationView.setTextColor(color);
        TextView valuationRateView = proViewHolder.binding.valuationRate;
        // incomePer is shown as given with a percent sign appended; no rounding happens here.
        valuationRateView.setText(Intrinsics.stringPlus(showUserCoinPro.incomePer, "%"));
        valuationRateView.setTextColor(color);
        // A new listener is made on each bind so it carries this row's data, replacing the one
        // left by the holder's previous row.
        proViewHolder.itemView.setOnClickListener(new ProItemClickListener(this, showUserCoinPro));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_recycler, parent, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int n2 = R.id.aver;
        TextView textView = (TextView)view.findViewById(R.id.aver);
        if (textView != null) {
            n2 = R.id.evaluationAmount;
            TextView textView2 = (TextView)view.findViewById(R.id.evaluationAmount);
            if (textView2 != null) {
                n2 = R.id.justTextAver;
                TextView textView3 = (TextView)view.findViewById(R.id.justTextAver);
                if (textView3 != null) {
                    n2 = R.id.justTextEvaluationAmount;
                    TextView textView4 = (TextView)view.findViewById(R.id.justTextEvaluationAmount);
                    if (textView4 != null) {
                        n2 = R.id.justTextPurchaseAmount;
                        TextView textView5 = (TextView)view.findViewById(R.id.justTextPurchaseAmount);
                        if (textView5 != null) {
                            n2 = R.id.justTextRetention;
                            TextView textView6 = (TextView)view.findViewById(R.id.justTextRetention);
                            if (textView6 != null) {
                                n2 = R.id.justTextValuation;
                                TextView textView7 = (TextView)view.findViewById(R.id.justTextValuation);
                                if (textView7 != null) {
                                    n2 = R.id.justTextValuationRate;
                                    TextView textView8 = (TextView)view.findViewById(R.id.justTextValuationRate);
                                    if (textView8 != null) {
                                        n2 = R.id.proName;
                                        TextView textView9 = (TextView)view.findViewById(R.id.proName);
                                        if (textView9 != null) {
                                            n2 = R.id.proRetention;
                                            TextView textView10 = (TextView)view.findViewById(R.id.proRetention);
                                            if (textView10 != null) {
                                                n2 = R.id.purchaseAmount;
                                                TextView textView11 = (TextView)view.findViewById(R.id.purchaseAmount);
                                                if (textView11 != null) {
                                                    n2 = R.id.valuation;
                                                    TextView textView12 = (TextView)view.findViewById(R.id.valuation);
                                                    if (textView12 != null) {
                                                        n2 = R.id.valuationRate;
                                                        TextView textView13 = (TextView)view.findViewById(R.id.valuationRate);
                                                        if (textView13 != null) {
                                                            // All thirteen views were found. The root is cast to
                                                            // ConstraintLayout, which throws ClassCastException
                                                            // if the layout's root is some other type.
                                                            ProItemBinding proItemBinding = new ProItemBinding((ConstraintLayout)view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13);
                                                            Intrinsics.checkNotNullExpressionValue(proItemBinding, "inflate(LayoutInflater.from(parent.context),\n            parent,\n            false)");
                                                            return new ProViewHolder(proItemBinding);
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
        }
        // Reached only after a failed lookup; n2 still holds the id being sought, so the exception
        // names the first view the layout lacks.
        String resourceName = view.getResources().getResourceName(n2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Callback for row clicks, given the clicked view and that row's coinName.
     */
    public static interface OnItemClickListener {
        public void onItemClick(View view, String coinName);
    }

}
