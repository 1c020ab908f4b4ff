// Stand-in for the MPAndroidChart library: keeps what the app sets, draws nothing.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/** A labelled list of entries with its colours and value-label settings. */
public class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private int color = Color.GRAY;
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;

    public DataSet(List<E> entries, String label) {
        // A null list is kept, so counting then throws; MPAndroidChart puts an empty list in its
        // place.
        this.entries = entries;
        this.label = label;
    }

    public List<E> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public E getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }
}
