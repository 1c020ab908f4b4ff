// Stand-in for the MPAndroidChart library: keeps what the app sets, draws nothing.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/** A chart's view port: the touch matrix (zoom and pan) and the minimum zoom. */
public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();
    private float minScaleX = 1f;
    private float minScaleY = 1f;

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    /** Takes over the values of the given matrix and, if asked, invalidates the chart. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // No limits are applied; MPAndroidChart clamps scale and pan, then copies the result back
        // into newMatrix.
        matrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrixTouch;
    }

    public float getMinScaleX() {
        return minScaleX;
    }

    public void setMinimumScaleX(float xScale) {
        this.minScaleX = xScale;
    }

    public float getMinScaleY() {
        return minScaleY;
    }

    public void setMinimumScaleY(float yScale) {
        this.minScaleY = yScale;
    }
}
