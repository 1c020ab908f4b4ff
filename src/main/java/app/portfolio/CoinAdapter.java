/*
 * Binds a list of portfolio rows to RecyclerView items, with one CandleStickItemBinding per
 * holder. For each row it formats the average price, current price, profit and previous-day change
 * with grouped digits. It colours profit and change by their sign, and attaches a click listener
 * given the row position. The caller fills the public row list, which the adapter reads on every
 * bind and count query.
 */
package app.portfolio;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CandleStickItemBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.math.MathKt;

public final class CoinAdapter extends RecyclerView.Adapter<CandleStickViewHolder> {
  // Declare an interface with a function to handle clicks
  public interface OnItemClickListener {
    void onItemClick(View v, int position);
  }

  public OnItemClickListener clickListener;
  /**
   * Read directly by getItemCount and onBindViewHolder; a caller that changes or replaces it must
   * notify the adapter itself.
   */
  public List<ShowUserCoin> coins = new ArrayList<>();

  @Override
  public void onBindViewHolder(CandleStickViewHolder holder, int position) {
    ShowUserCoin data = coins.get(position);
    Log.d("tag1", "onBind " + position);
    DecimalFormat format = new DecimalFormat("###,###");
    String temp = data.coinAverPurchase;
    holder.binding.textName.setText(data.coinName);
    // The stored average must be a whole-number string; a value such as "1.5" makes parseLong
    // throw.
    holder.binding.textAver.setText(format.format(Long.parseLong(temp)));

    String fix = "";
    // A recycled holder may carry another row's colour, so the layout's default comes first.
    holder.binding.textIncomeShow.setTextColor(Color.rgb(117, 117, 117));
    if (data.income > 0) {
      holder.binding.textIncomeShow.setTextColor(Color.rgb(250, 115, 110));
      fix = "+";
    } else if (data.income < 0) {
      holder.binding.textIncomeShow.setTextColor(Color.rgb(20, 157, 197));
    }

    // With income 15000 and incomePer "3.2" this gives "+15,000" over "+3.2%"; for a loss the
    // formatter supplies the minus and incomePer is shown as stored.
    String profit = fix + format.format(data.income) + "\n" + fix + data.incomePer + "%";
    holder.binding.textIncomeShow.setText(profit);

    // 현재가격
    String temp2 = data.nowPrice;
    // The price may carry decimals and is rounded first, so "12345.6" shows as 12,346.
    long nowprice = MathKt.roundToLong(Double.parseDouble(temp2));
    holder.binding.textNowprice.setText(format.format(nowprice));

    // 보유금액
    String coinAmount = data.coinRetention;
    holder.binding.textRetentionShow.setText(coinAmount);

    // 전날대비
    String fix2 = "";
    // Colors are only set for nonzero changes, so a recycled holder keeps the previous row's color
    // when prev is "0" unless reset first, as it is here to the layout's defaults.
    holder.binding.textNowprice.setTextColor(Color.BLACK);
    holder.binding.textPrev.setTextColor(Color.rgb(117, 117, 117));
    // prev is parsed as a double, so "0" or "0.0" takes neither branch and keeps the reset colours
    // with no sign.
    if (Double.parseDouble(data.prev) > 0) {
      holder.binding.textNowprice.setTextColor(Color.rgb(250, 115, 110));
      holder.binding.textPrev.setTextColor(Color.rgb(250, 115, 110));
      fix2 = "+";
    } else if (Double.parseDouble(data.prev) < 0) {
      holder.binding.textPrev.setTextColor(Color.rgb(20, 157, 197));
      holder.binding.textNowprice.setTextColor(Color.rgb(20, 157, 197));
    }

    String prev = fix2 + data.prev + "%";
    holder.binding.textPrev.setText(prev);
    // Each bind replaces the previous listener, so the view's listener gets this adapter and the
    // position of the row now shown.
    holder.itemView.setOnClickListener(new HistoryItemClickListener(this, position));
  }

  @Override
  public CandleStickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    CandleStickItemBinding binding = CandleStickItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new CandleStickViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return coins.size();
  }
}
