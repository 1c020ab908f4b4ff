/*
 * Keeps other charts scrolled and zoomed in step with one source chart. The chart library calls
 * onChartScale and onChartTranslate while the user pinches or drags the source chart, and both
 * call syncCharts. syncCharts reads the source's touch matrix and copies only its horizontal scale
 * and horizontal offset into the matrix of each visible target chart. Each target keeps its own
 * vertical scale and vertical offset, and the other gesture callbacks do nothing.
 */
package app.trading;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * 코인 차트 싱크 동기화 리스너
 */
public final class ChartSyncTouchListener implements OnChartGestureListener {
    /**
     * Not final, so it can be replaced after construction, and the next gesture then syncs from
     * the new chart.
     */
    public Chart<?> srcChart;
    public final Chart<?>[] dstCharts;

    public ChartSyncTouchListener(Chart<?> srcChart, Chart<?>[] dstCharts) {
        Intrinsics.checkNotNullParameter(srcChart, "srcChart");
        Intrinsics.checkNotNullParameter(dstCharts, "dstCharts");
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
    }

    public final void syncCharts() {
        // Matrix.getValues fills nine floats in row-major order: index 0 is the x scale and index
        // 2 is the x translation.
        float[] srcValues = new float[9];
        float[] dstValues = new float[9];
        ViewPortHandler viewPortHandler = this.srcChart == null ? null : this.srcChart.getViewPortHandler();
        Intrinsics.checkNotNull(viewPortHandler);
        Matrix matrix = viewPortHandler.getMatrixTouch();
        Intrinsics.checkNotNullExpressionValue(matrix, "srcChart?.viewPortHandler!!.matrixTouch");
        matrix.getValues(srcValues);
        for (Chart<?> dstChart : this.dstCharts) {
            // 0 is View.VISIBLE, so hidden or gone charts are skipped and keep their current
            // viewport.
            if (dstChart.getVisibility() == 0) {
                Matrix matrix2 = dstChart.getViewPortHandler().getMatrixTouch();
                Intrinsics.checkNotNullExpressionValue(matrix2, "dstChart.viewPortHandler.matrixTouch");
                // The target's own values are read first, so its y scale, y offset and skew
                // entries survive the copy.
                matrix2.getValues(dstValues);
                // 가로 배율과 가로 이동 값만 복사
                dstValues[0] = srcValues[0];
                dstValues[2] = srcValues[2];
                matrix2.setValues(dstValues);
                // Passing true asks the viewport to apply the changed matrix and redraw the target
                // chart.
                dstChart.getViewPortHandler().refresh(matrix2, dstChart, true);
            }
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent motionEvent, ChartTouchListener.ChartGesture gesture) {
    }

    @Override
    public void onChartFling(MotionEvent motionEvent, MotionEvent secondEvent, float x, float y) {
    }

    @Override
    public void onChartLongPressed(MotionEvent motionEvent) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent motionEvent) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent motionEvent, ChartTouchListener.ChartGesture gesture) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent motionEvent) {
    }

    @Override
    public void onChartScale(MotionEvent motionEvent, float x, float y) {
        syncCharts();
    }

    @Override
    public void onChartTranslate(MotionEvent motionEvent, float x, float y) {
        syncCharts();
    }
}
