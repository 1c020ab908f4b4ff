/*
 * Truncates each axis value to an int and left-aligns it in nine characters: 1500.8 becomes "1500"
 * followed by five spaces.
 */
package e.f.a.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Arrays;

public final class VolumeAxisFormatter extends ValueFormatter {
   @Override
   public String getFormattedValue(float value) {
      String formatted = String.format("%-9d", Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1));
      return formatted;
   }
}
