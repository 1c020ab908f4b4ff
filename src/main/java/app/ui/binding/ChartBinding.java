package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;

public final class ChartBinding {
    public final ConstraintLayout root;
    public final BarChart barChart;
    public final TextView highText, lowText, openText, closeText, volumeText, changeText;
    public final CandleStickChart candleChart;

    /**
     * The six TextViews are positional (high, low, open, close, volume, change). A swap compiles
     * but binds the wrong views.
     */
    public ChartBinding(ConstraintLayout root, BarChart barChart,
                        TextView highText, TextView lowText, TextView openText,
                        TextView closeText, TextView volumeText, TextView changeText,
                        CandleStickChart candleChart) {
        this.root = root;
        this.barChart = barChart;
        this.highText = highText;
        this.lowText = lowText;
        this.openText = openText;
        this.closeText = closeText;
        this.volumeText = volumeText;
        this.changeText = changeText;
        this.candleChart = candleChart;
    }
}
