/*
 * Formats each axis value with one decimal, left-aligned in nine characters: 1234.56 becomes
 * "1234.6" followed by three spaces.
 */
package e.f.a.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Arrays;

public final class PriceAxisFormatter extends ValueFormatter {
   @Override
   public String getFormattedValue(float value) {
      String formatted = String.format("%-9.1f", Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
      return formatted;
   }
}
