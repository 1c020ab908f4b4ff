/*
 * Binds fragment_chart: a bar chart, a candlestick chart and six interval buttons. inflate()
 * creates the tree and hands it to bind(), which also serves a view inflated elsewhere; bind()
 * looks the eight views up one at a time and builds the binding only when all are present,
 * otherwise it throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.kunize.cryptocurrency.R;

public final class ChartBinding {
    public final ConstraintLayout root;
    public final BarChart barChart;
    public final TextView button12H, button1H, button1M, button24H, button30M, button5M;
    public final CandleStickChart candleStickChart;

    /**
     * Parameter names do not match the views: bind() passes button12H, button1H, button1M,
     * button24H, button30M and button5M into highText through changeText, and each lands in the
     * field of the same button name. Swapping two TextView arguments compiles but binds the wrong
     * button.
     */
    public ChartBinding(ConstraintLayout root, BarChart barChart,
                        TextView highText, TextView lowText, TextView openText,
                        TextView closeText, TextView volumeText, TextView changeText,
                        CandleStickChart candleChart) {
        this.root = root;
        this.barChart = barChart;
        this.button12H = highText;
        this.button1H = lowText;
        this.button1M = openText;
        this.button24H = closeText;
        this.button30M = volumeText;
        this.button5M = changeText;
        this.candleStickChart = candleChart;
    }

    public static ChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout params without attaching; addView attaches
        // when requested and needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_chart, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChartBinding bind(View view) {
        // id always holds the id looked up last, so the exception names the missing view.
        int id = R.id.barChart;
        BarChart barChart = view.findViewById(R.id.barChart);
        // A null at any level skips every lookup nested below it and falls out to the throw.
        if (barChart != null) {
            id = R.id.button12H;
            TextView button12H = view.findViewById(R.id.button12H);
            if (button12H != null) {
                id = R.id.button1H;
                TextView button1H = view.findViewById(R.id.button1H);
                if (button1H != null) {
                    id = R.id.button1M;
                    TextView button1M = view.findViewById(R.id.button1M);
                    if (button1M != null) {
                        id = R.id.button24H;
                        TextView button24H = view.findViewById(R.id.button24H);
                        if (button24H != null) {
                            id = R.id.button30M;
                            TextView button30M = view.findViewById(R.id.button30M);
                            if (button30M != null) {
                                id = R.id.button5M;
                                TextView button5M = view.findViewById(R.id.button5M);
                                if (button5M != null) {
                                    id = R.id.candleStickChart;
                                    CandleStickChart candleStickChart = view.findViewById(R.id.candleStickChart);
                                    if (candleStickChart != null) {
                                        // The view passed in must itself be the ConstraintLayout
                                        // root, or this cast throws ClassCastException.
                                        return new ChartBinding((ConstraintLayout) view, barChart, button12H, button1H,
                                                button1M, button24H, button30M, button5M, candleStickChart);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
