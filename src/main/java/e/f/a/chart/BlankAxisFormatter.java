/*
 * Axis formatter that returns an empty label for every value, which hides the axis text.
 */
package e.f.a.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class BlankAxisFormatter extends ValueFormatter {
   @Override
   public String getFormattedValue(float value) {
      return "";
   }
}
