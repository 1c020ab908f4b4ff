/*
 * Chart marker that shows the open, close, high and low of the highlighted candle, plus its time.
 * The chart calls refreshContent to fill the five TextViews bound in the constructor, then calls
 * draw to paint the marker. setDate must receive the candle list whose indexes match the entries'
 * x values; otherwise the time stays blank.
 */
package e.f.a.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.kunize.cryptocurrency.R;

import app.portfolio.CandleStickData;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public final class CandleMarkerView extends MarkerView {
   /**
    * The list starts empty, so until setDate is called every lookup fails and the time text is
    * cleared.
    */
   public List<CandleStickData> date = Collections.emptyList();
   public TextView open_content;
   public TextView close_content;
   public TextView shadowH_content;
   public TextView shadowL_content;
   public TextView time;

   public CandleMarkerView(Context context, int layoutResource) {
      super(context, layoutResource);
      View view = this.findViewById(R.id.open_marker);
      this.open_content = (TextView) view;
      view = this.findViewById(R.id.close_marker);
      this.close_content = (TextView) view;
      view = this.findViewById(R.id.shadowH_marker);
      this.shadowH_content = (TextView) view;
      view = this.findViewById(R.id.shadowL_marker);
      this.shadowL_content = (TextView) view;
      view = this.findViewById(R.id.textTime);
      this.time = (TextView) view;
   }

   @Override
   public void draw(Canvas canvas, float posX, float posY) {
      // shift the marker 6dp to the right while drawing
      float offset = 6 * this.getContext().getResources().getDisplayMetrics().density;
      canvas.translate(offset, 0.0F);
      // posX and posY are not used, so the marker is drawn at the canvas origin plus the offset;
      // at a density of 2 the shift is 12 pixels.
      this.draw(canvas);
      canvas.translate(-offset, -0.0F);
   }

   public final List<CandleStickData> getDate() {
      return this.date;
   }

   @Override
   public void refreshContent(Entry entry, Highlight highlight) {
      CandleEntry candle = (CandleEntry) entry;
      SimpleDateFormat format = new SimpleDateFormat("MM\uc6d4 dd\uc77c HH:mm");
      // Prices are cast to int, so 1234.9 shows as 1234.
      this.open_content.setText(String.valueOf((int) candle.getOpen()));
      this.close_content.setText(String.valueOf((int) candle.getClose()));
      this.shadowH_content.setText(String.valueOf((int) candle.getHigh()));
      this.shadowL_content.setText(String.valueOf((int) candle.getLow()));

      try {
         // The entry's x value is truncated to an index into date; an index out of range lands in
         // the catch.
         this.time.setText(format.format(this.date.get((int) candle.getX()).timestamp));
      } catch (Exception e) {
         this.time.setText("");
      }

      // super runs after the texts are set, so the marker is measured with the new content.
      super.refreshContent(entry, highlight);
   }

   public final void setDate(List<CandleStickData> date) {
      this.date = date;
   }
}
