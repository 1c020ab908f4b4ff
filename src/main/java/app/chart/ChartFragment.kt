/*
 * Shows a candlestick price chart and a volume bar chart for one coin, filled from a candlestick
 * endpoint for the selected interval. onCreateView configures both charts, links their gestures
 * through a shared chart array, then starts an initial load and a 10-second polling loop in the
 * view's lifecycle scope. Interval button clicks change the interval and reload. Every load goes
 * through loadCandles, which refills the shared candles list that the date formatter and marker
 * view hold by reference, then rebuilds both charts' data from it. The interval and price fields
 * are read by every load, so the polling loop picks up a newly clicked interval on its next pass.
 */
package app.chart

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ChartBinding
import app.portfolio.CandleStickData
import app.trading.ChartSyncTouchListener
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.kunize.cryptocurrency.MainActivity
import com.kunize.cryptocurrency.ProCoinInfoActivity
import com.kunize.cryptocurrency.R
import e.f.a.chart.BlankAxisFormatter
import e.f.a.chart.CandleMarkerView
import e.f.a.chart.DateAxisFormatter
import e.f.a.chart.PriceAxisFormatter
import e.f.a.chart.VolumeAxisFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Registered as the click listener of all six interval buttons, so onClick tells them apart only
 * by the clicked view.
 */
class ChartFragment : Fragment(),View.OnClickListener {
    lateinit var binding: ChartBinding
    lateinit var coinName : String
    /**
     * The same list instance is handed to DateAxisFormatter and CandleMarkerView, so loads clear
     * and refill it in place; assigning a new list would leave both reading the old one.
     */
    var candles = mutableListOf<CandleStickData>()
    /**
     * Inserted into the request path; onClick replaces it with the clicked button's lowercased
     * label.
     */
    var interval = "1m"
    // Whether the kept candles were scaled by 1000; it changes only when a load parses new rows.
    var price = false
    /**
     * Lets onClick reset every button's style before highlighting the clicked one.
     */
    lateinit var btnList : List<TextView>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChartBinding.inflate(inflater, container, false)

        val btn = arrayOf(
            binding.button1M,//0
            binding.button5M,//1
            binding.button30M,//2
            binding.button1H,//3
            binding.button12H,//4
            binding.button24H)//5

        btnList = btn.asList()

        // The hosting context must be a ProCoinInfoActivity, otherwise this cast throws.
        coinName = (context as ProCoinInfoActivity).coinName
        
        // The font is applied only to the right axis of both charts.
        val typeface = Typeface.createFromAsset(requireContext().assets, "LTYPE.TTF")
        val formatter = DateAxisFormatter(candles)
        val volumeFormatter = VolumeAxisFormatter()
        val blankFormatter = BlankAxisFormatter()
        val mv = CandleMarkerView(activity, R.layout.mymarker_view)
        mv.setDate(candles)

        binding.candleStickChart.axisRight.isEnabled = true
        binding.candleStickChart.axisRight.typeface = typeface
        // This formatter is only the starting one; each load replaces the candle chart's
        // right-axis formatter according to the price flag.
        binding.candleStickChart.axisRight.valueFormatter = volumeFormatter
        // The left axis is enabled but gets a blank formatter.
        binding.candleStickChart.axisLeft.valueFormatter = blankFormatter
        binding.candleStickChart.axisLeft.isEnabled = true
        binding.candleStickChart.xAxis.valueFormatter = formatter
        binding.candleStickChart.xAxis.isEnabled = true
        // x values are list indices, so a granularity of 5 keeps axis steps at least 5 candles
        // apart.
        binding.candleStickChart.xAxis.labelCount = 2
        binding.candleStickChart.xAxis.granularity = 5f
        binding.candleStickChart.setPinchZoom(true)
        binding.candleStickChart.setScaleEnabled(true)
        binding.candleStickChart.setDragEnabled(true)
        binding.candleStickChart.setDragDecelerationEnabled(false)
        binding.candleStickChart.setDoubleTapToZoomEnabled(false)
        binding.candleStickChart.legend.isEnabled = false
        binding.candleStickChart.description.isEnabled = false
        // With auto scaling on, the y range follows the entries currently in view rather than the
        // whole data set.
        binding.candleStickChart.setAutoScaleMinMaxEnabled(true)
        binding.candleStickChart.setMarker(mv)
        
        

        binding.barChart.axisRight.isEnabled = true
        binding.barChart.axisRight.typeface = typeface
        binding.barChart.axisRight.valueFormatter = volumeFormatter
        binding.barChart.axisLeft.isEnabled = true
        binding.barChart.axisLeft.valueFormatter = blankFormatter
        // The bar chart's x labels are blanked, so dates appear only under the candle chart.
        binding.barChart.xAxis.valueFormatter = blankFormatter
        binding.barChart.xAxis.isEnabled = true
        binding.barChart.xAxis.granularity = 5f
        binding.barChart.setPinchZoom(true)
        binding.barChart.setScaleEnabled(true)

        binding.barChart.setDoubleTapToZoomEnabled(false)
        binding.barChart.setDragDecelerationEnabled(false)
        binding.barChart.setDragEnabled(true)
        binding.barChart.legend.isEnabled = false
        binding.barChart.description.isEnabled = false
        binding.barChart.setAutoScaleMinMaxEnabled(true)


        // Each listener gets its own chart plus this shared array of both charts.
        var charts: Array<Chart<*>> = arrayOf(binding.barChart, binding.candleStickChart)
        binding.barChart.onChartGestureListener = ChartSyncTouchListener(
            binding.barChart,
            charts
        )
        binding.candleStickChart.onChartGestureListener = ChartSyncTouchListener(
            binding.candleStickChart,
            charts
        )
        
        // Runs the initial load twice, each time limiting the visible window to 40 entries and
        // scrolling to the newest end. Only the request itself runs on the IO thread.
        viewLifecycleOwner.lifecycleScope.launch {
            repeat(2){
                loadCandles(MainActivity.coinSymbolMap[coinName], interval)
                binding.candleStickChart.setVisibleXRangeMaximum(40f)
                binding.barChart.setVisibleXRangeMaximum(40f)
                withContext(Dispatchers.Main) {
                    binding.candleStickChart.setScaleMinima(1f, 1f)
                    binding.barChart.setScaleMinima(1f, 1f)
                    // Entries use list indices as x, so candles.size sits just past the newest
                    // entry. For example, 240 candles span x 0 to 239 and the view moves to 240.
                    binding.candleStickChart.moveViewToX(candles.size.toFloat())
                    binding.barChart.moveViewToX(candles.size.toFloat())
                    binding.candleStickChart.invalidate()
                    binding.barChart.invalidate()
                }
            }
        }
        // Polls for new candles every 10 seconds after a 1 second head start. The loop never ends
        // on its own; the view's lifecycle scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000L)
            while (true) {
                loadCandles(MainActivity.coinSymbolMap[coinName], interval)
                // The charts are told their data changed because loadCandles assigned new data
                // objects.
                binding.candleStickChart.notifyDataSetChanged()
                binding.barChart.notifyDataSetChanged()
                withContext(Dispatchers.Main) {
                    binding.candleStickChart.invalidate()
                    binding.barChart.invalidate()
                }
                delay(10000L)
            }
        }

        binding.button1M.setOnClickListener(this)
        binding.button5M.setOnClickListener(this)
        binding.button30M.setOnClickListener(this)
        binding.button1H.setOnClickListener(this)
        binding.button12H.setOnClickListener(this)
        binding.button24H.setOnClickListener(this)

        return binding.root
    }

    override fun onClick(v: View?) {
        // The cast holds because only the TextView buttons above are registered with this
        // listener.
        val btn = v as TextView
        // A label such as 1H would become the path segment 1h.
        interval = btn.text.toString().lowercase(Locale.getDefault())
        Log.d("test", interval)
        // This load and the polling loop both run on the main thread and suspend only during the
        // request, so whichever request returns last decides which rows are charted.
        viewLifecycleOwner.lifecycleScope.launch {
            loadCandles(MainActivity.coinSymbolMap[coinName], interval)
            binding.candleStickChart.notifyDataSetChanged()
            binding.barChart.notifyDataSetChanged()
            binding.candleStickChart.moveViewToX(candles.size.toFloat())
            binding.barChart.moveViewToX(candles.size.toFloat())
            withContext(Dispatchers.Main) {
                // Every button is reset to grey with no background, then only the clicked one gets
                // black text and the custom background.
                for (i in btnList) {
                    i.setBackgroundResource(0)
                    i.setTextColor(Color.rgb(117, 117, 117))
                }
                btn.setTextColor(Color.BLACK)
                btn.setBackgroundResource(R.drawable.custom_background)
                binding.candleStickChart.invalidate()
                binding.barChart.invalidate()
            }
        }
    }

    /**
     * A null coinSymbol still builds a request, because the template writes the text null into the
     * path.
     */
    suspend fun loadCandles(coinSymbol: String?, interval: String?) {
        try {
            if(candles.size > 10000) {
                // drop the oldest 1000 candles
                for(i in 0 until 1000) {
                    candles.removeAt(0)
                }
            }
            // For example, coinSymbol BTC with interval 1m gives /public/candlestick/BTC_KRW/1m.
            val candleUrl = "/public/candlestick/${coinSymbol}_KRW/${interval}"

            // Only the network call leaves the caller's thread; parsing and chart updates run
            // after it returns.
            val result = withContext(Dispatchers.IO) { MainActivity.apiClient.callApi(
                candleUrl,
                MainActivity.defaultParams,
            ) }
            // A missing data key or a wrongly typed row throws and is caught below. A failure
            // before the clear keeps the old candles, while a failure inside the row loop leaves
            // only the rows parsed so far.
            val jsonArray = JSONObject(result).getJSONArray("data")
            // The flag is true when any row's opening price rounds below 1000. For example, 0.123
            // rounds to 0 and counts, while 999.6 rounds to 1000 and does not.
            price = (0 until jsonArray.length()).any {
                ((jsonArray[it] as JSONArray)[1] as String).toFloat().roundToInt() < 1000
            }
            candles.clear()
            // Each call appends every returned row to candles without checking for timestamps
            // already stored; the list was emptied above, so it holds this call's rows only.
            for(i in 0 until jsonArray.length()) {
                val set = jsonArray[i] as JSONArray
                var pow = 1
                // Prices under 1000 are scaled by 1000 before rounding to Int so fractional prices
                // keep three decimals; 0.123 becomes 123 here and is divided back by 1000 when
                // entries are built. The flag is set before this loop and stays true for the whole call
                // once any row qualifies.
                if(price) {
                    price = true
                    pow = 1000
                }
                // The timestamp must arrive as a Long. Any other JSON number type fails the cast
                // and ends parsing.
                val timeStamp = set[0] as Long
                // Row layout read here: index 1 is open, 2 is close, 3 is high, 4 is low and 5 is
                // volume.
                val open = ((set[1] as String).toFloat()*pow).roundToInt()
                val close = ((set[2] as String).toFloat()*pow).roundToInt()
                val high = ((set[3] as String).toFloat()*pow).roundToInt()
                val low = ((set[4] as String).toFloat()*pow).roundToInt()
                // Volume is stored as text and converted to Float only when bar entries are built.
                val vol = set[5] as String
                candles.add(CandleStickData(timeStamp, open, close, high, low, vol))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Entries are rebuilt from scratch on every call, whether or not parsing succeeded.
        val candleEntries = ArrayList<CandleEntry>()
        val barEntries = ArrayList<BarEntry>()

        // Divisor that undoes the scaling of the kept candles, which all come from the last load
        // that parsed, so a failed load keeps both them and their flag.
        val num = if(price) 1000f else 1f
        try {
            val size = candles.size
            // Builds entries only for the newest 240 candles and keeps each candle's list position
            // as its x value, so x stays aligned with the indices the date formatter and marker
            // read from the shared candles list. With fewer than 240 candles the start index is
            // clamped to 0, so all of them are shown.
            for (i in maxOf(0, size - 240) until size) {
                val idx = i.toFloat()
                // For example, a stored 123 divided by 1000 gives back 0.123.
                val highPrice = (candles[i].highPrice) / num
                val lowPrice = (candles[i].lowPrice) / num
                val openingPrice = (candles[i].marketPrice) / num
                val closingPrice = (candles[i].closingPrice) / num
                candleEntries.add(CandleEntry(idx, highPrice, lowPrice, openingPrice, closingPrice))
                // A volume string that is not a number throws here, which sends control to the
                // fallback below.
                val vol = candles[i].transactionVol.toFloat()
                barEntries.add(BarEntry(idx, vol))
            }
        } catch (e: Exception) {
            // On any failure, 250 zero-valued entries at x 0 to 249 are appended after whatever
            // entries were already added, so both charts still receive data.
            for (i in 0..249) {
                candleEntries.add(CandleEntry(i.toFloat(), 0f, 0f, 0f, 0f))
                barEntries.add(BarEntry(i.toFloat(), 0f))
            }
        }

        val set = CandleDataSet(candleEntries, "Data Set")
        set.shadowColor = Color.LTGRAY
        set.shadowWidth = 1f
        // Rising candles are blue and falling ones red, both filled.
        set.increasingColor = Color.rgb(20,146,255)
        set.increasingPaintStyle = Paint.Style.FILL
        set.decreasingColor = Color.rgb(250,115,110)
        set.decreasingPaintStyle = Paint.Style.FILL
        set.neutralColor = Color.DKGRAY
        set.setDrawValues(false)
        set.valueTextColor = Color.BLACK

        // The label is never drawn, since the legend is disabled on this chart.
        val set2 = BarDataSet(barEntries, "거래량")
        set2.setDrawValues(false)
        set2.color = Color.rgb(128, 152, 173)
        val barData = BarData(set2)
        binding.barChart.data = barData

        val data = CandleData(set)
        binding.candleStickChart.data = data

        // Only the candle chart's right axis switches to PriceAxisFormatter when prices were
        // scaled; the bar chart keeps the volume formatter set in onCreateView.
        val formatter = if(price) PriceAxisFormatter() else VolumeAxisFormatter()
        binding.candleStickChart.axisRight.valueFormatter = formatter
    }

}
