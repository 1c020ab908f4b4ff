package app.trading;

import android.graphics.Matrix;
import android.view.MotionEvent;

/**
 * 코인 차트 싱크 동기화 리스너
 */
public final class ChartSyncTouchListener implements e.c.a.a.j.c_2 {
    public e.c.a.a.c.b_2<?> srcChart;
    public final e.c.a.a.c.b_2<?>[] dstCharts;

    public ChartSyncTouchListener(e.c.a.a.c.b_2<?> srcChart, e.c.a.a.c.b_2<?>[] dstCharts) {
        f.n.c.h_2.d(srcChart, "srcChart");
        f.n.c.h_2.d(dstCharts, "dstCharts");
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
    }

    /**
     * Copies the source chart's horizontal zoom and pan to every visible target chart. The
     * vertical scale of each target is kept.
     */
    public final void syncCharts() {
        float[] srcValues = new float[9];
        float[] dstValues = new float[9];
        e.c.a.a.c.b_2<?> chart = this.srcChart;
        e.c.a.a.m.g_2 viewPortHandler = chart == null ? null : chart.getViewPortHandler();
        f.n.c.h_2.b(viewPortHandler);
        Matrix matrix = viewPortHandler.a;
        f.n.c.h_2.c(matrix, "srcChart?.viewPortHandler!!.matrixTouch");
        matrix.getValues(srcValues);
        for (e.c.a.a.c.b_2<?> dstChart : this.dstCharts) {
            // Only charts that are visible (0) are synced; hidden ones keep their old matrix until
            // the next gesture.
            if (dstChart.getVisibility() == 0) {
                Matrix matrix2 = dstChart.getViewPortHandler().a;
                f.n.c.h_2.c(matrix2, "dstChart.viewPortHandler.matrixTouch");
                matrix2.getValues(dstValues);
                // 가로 배율과 가로 이동 값만 복사
                dstValues[0] = srcValues[0];
                dstValues[2] = srcValues[2];
                matrix2.setValues(dstValues);
                // Applies the new matrix back through the handler so the target chart redraws with
                // it.
                dstChart.getViewPortHandler().n(matrix2, dstChart, true);
            }
        }
    }

    @Override
    public void a(MotionEvent motionEvent, e.c.a.a.j.b_2.a gesture) {
    }

    @Override
    public void b(MotionEvent motionEvent, MotionEvent secondEvent, float x, float y) {
    }

    @Override
    public void c(MotionEvent motionEvent) {
    }

    @Override
    public void d(MotionEvent motionEvent) {
    }

    @Override
    public void e(MotionEvent motionEvent, e.c.a.a.j.b_2.a gesture) {
    }

    @Override
    public void f(MotionEvent motionEvent) {
    }

    /**
     * Sync runs on both the scale and the translate callbacks, so pinching and dragging each keep
     * the charts aligned.
     */
    @Override
    public void g(MotionEvent motionEvent, float x, float y) {
        syncCharts();
    }

    @Override
    public void h(MotionEvent motionEvent, float x, float y) {
        syncCharts();
    }
}
