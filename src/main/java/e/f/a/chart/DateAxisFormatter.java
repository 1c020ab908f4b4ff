/*
 * Axis formatter that labels an x value with the date and time of the candle at that index in
 * candlelist, or with an empty label past the end of the list.
 */
package e.f.a.chart;

import app.portfolio.CandleStickData;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.List;

public final class DateAxisFormatter extends ValueFormatter {
   public List<CandleStickData> candlelist;

   public DateAxisFormatter(List<CandleStickData> candlelist) {
      this.candlelist = candlelist;
   }

   @Override
   public String getFormattedValue(float value) {
      SimpleDateFormat sdf = new SimpleDateFormat("dd\uc77c HH:mm");
      // The cast truncates, so a value of 3.7 labels candle 3.
      int index = (int) value;
      String formatted;
      if (index >= this.candlelist.size()) {
         formatted = "";
      } else {
         formatted = sdf.format(Long.valueOf(this.candlelist.get(index).timestamp));
      }

      return formatted;
   }
}
