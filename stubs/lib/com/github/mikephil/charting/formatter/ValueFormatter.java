// Stand-in for the MPAndroidChart library: keeps what the app sets, draws nothing.
package com.github.mikephil.charting.formatter;

/** Turns an axis value into its label. */
public abstract class ValueFormatter {
    /**
     * Abstract in this stub; MPAndroidChart returns String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
