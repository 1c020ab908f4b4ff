// Stand-in for the MPAndroidChart library: keeps what the app sets, draws nothing.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/** Candles with their shadow, rising, falling and unchanged styles. */
public class CandleDataSet extends DataSet<CandleEntry> {
    /**
     * These are fixed colours in this stub; MPAndroidChart starts the shadow and candle colours at
     * ColorTemplate.COLOR_SKIP.
     */
    private int shadowColor = Color.BLACK;
    private float shadowWidth = 1f;
    private int increasingColor = Color.GREEN;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private int decreasingColor = Color.RED;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    private int neutralColor = Color.GRAY;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    /**
     * Kept as given; MPAndroidChart converts the width from dp to pixels.
     */
    public void setShadowWidth(float width) {
        this.shadowWidth = width;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setIncreasingColor(int color) {
        this.increasingColor = color;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        this.increasingPaintStyle = style;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setDecreasingColor(int color) {
        this.decreasingColor = color;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        this.decreasingPaintStyle = style;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public void setNeutralColor(int color) {
        this.neutralColor = color;
    }
}
