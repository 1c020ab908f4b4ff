/*
 * Opens the saved stores, seeds them on a first start, and then either hands over to ProActivity
 * or builds the easy-mode screen. The screen's listeners and the coin-change coroutines share this
 * activity's public fields: the chosen symbol, the price, the quantity typed, the holding figures
 * and candleDataList. Network calls go through the one ApiClient in the companion and block, so
 * they run inside coroutines, and every view change is posted back with runOnUiThread. Choosing a
 * coin, at start and on every result of resultLauncher, goes through MainActivityResultHandler.
 */
package com.kunize.cryptocurrency

import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import app.network.http.ApiClient
import app.portfolio.CandleStickData
import app.portfolio.CoinDatabaseHelper
import app.portfolio.UserCoin
import app.trading.ChartSyncTouchListener
import app.ui.BuyToggleListener
import app.ui.MainActivityResultHandler
import app.ui.MyInfoClickListener
import app.ui.ProModeDialogListener
import app.ui.SearchCoinClickListener
import app.ui.SellToggleListener
import app.ui.TradeClickListener
import app.ui.binding.ActivityMainBinding
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.kunize.cryptocurrency.DB.MyApplication
import com.kunize.cryptocurrency.etc.AppDatabase
import e.f.a.chart.BlankAxisFormatter
import e.f.a.chart.DateAxisFormatter
import e.f.a.chart.VolumeAxisFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Easy mode: the chosen coin's price and charts, the cash and the holding, buy and sell, and the
 * ways to search a coin, open my assets and switch to pro mode. The app.ui listeners and
 * coroutines read and write its fields.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate only on the easy-mode path. In pro mode onCreate returns before this is set,
     * so code that may run afterwards must not read it.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    lateinit var userCoinDao: CoinDatabaseHelper
    lateinit var propertyStore: CoinDatabaseHelper
    lateinit var userCoins: List<UserCoin>
    /**
     * Holds one of coinSymbolMap's values, since selectedUserCoin compares against it and the
     * request paths use it. It starts as null.
     */
    @JvmField var selectedCoinCode: String? = null
    /**
     * Whole won, rounded from the ticker's closing price; 0 until the first successful fetch.
     */
    @JvmField var currentPrice = 0
    /**
     * Follows the quantity field. Text that is not a number, including an empty field, gives 0.
     */
    @JvmField var tradeQuantity = 0f
    @JvmField var averagePrice = 0
    @JvmField var profit = 0
    @JvmField var profitRate = 0f
    /**
     * Only ever filled in place, since DateAxisFormatter holds this list and would not see a
     * replacement.
     */
    @JvmField val candleDataList: MutableList<CandleStickData> = ArrayList()
    /**
     * Groups by thousands with no decimals, so 10000000 shows as 10,000,000.
     */
    @JvmField val decimalFormat = DecimalFormat("###,###")

    /** The background refresh of the chosen coin; choosing another coin cancels it. */
    @JvmField var backgroundJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userCoinDao = CoinDatabaseHelper(applicationContext, "db", 2)
        propertyStore = CoinDatabaseHelper(applicationContext, "tproperty", 1)
        // First start (and the first after a reset): the starting cash and one empty row per
        // coin, each saved once. Pro mode reads them too, so this comes before the mode check.
        if (propertyStore.property == "") {
            // The starting cash is stored as text, like every other amount in these stores.
            propertyStore.saveProperty("10000000")
        }
        if (userCoinDao.coins.isEmpty()) {
            // Every coin in coinSymbolMap gets a row with zero holding, purchase and average, in
            // the map's order.
            val db = userCoinDao.writableDatabase
            for (coinName in coinSymbolMap.keys) {
                val row = ContentValues()
                row.put("name", coinName)
                row.put("retention", "0")
                row.put("purchase", "0")
                row.put("aver", "0")
                db.insert("db", null, row)
            }
            db.close()
        }
        // The saved mode decides the first screen: in pro mode ProActivity opens instead.
        if (MyApplication.getPrefs().preferences.getString("mode", "EASY") == "PRO") {
            startActivity(Intent(this, ProActivity::class.java))
            finish()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userCoins = userCoinDao.coins
        val database = AppDatabase.getDatabase(applicationContext)

        // The cash as the trade listener keeps it: whole won, as text.
        val property = Ref.ObjectRef<String>()
        // The stored text must parse as a whole number, or toLong throws here.
        property.element = propertyStore.property
        binding.propertyText.text = decimalFormat.format(property.element.toLong())

        // Shared by both toggles and the trade listener: true makes the next trade a buy.
        val buyFlag = Ref.BooleanRef()
        binding.buyButton.setOnClickListener(BuyToggleListener(buyFlag, this))
        binding.sellButton.setOnClickListener(SellToggleListener(buyFlag, this))
        // Runs BuyToggleListener once, so the screen starts in whatever state a press of buy sets.
        binding.buyButton.performClick()
        // The listener reads and writes the same cash and flag holders created above.
        binding.tradeButton.setOnClickListener(TradeClickListener(this, buyFlag, property, database))
        binding.quantityInput.doAfterTextChanged {
            tradeQuantity = it.toString().toFloatOrNull() ?: 0f
        }
        binding.searchButton.setOnClickListener(SearchCoinClickListener(this))
        binding.myInfoButton.setOnClickListener(MyInfoClickListener(this))
        binding.proModeButton.setOnClickListener(ProModeDialogListener(this))

        setUpCharts()
        // Registered during onCreate, as the activity result API requires before the activity
        // starts. Results of launches through resultLauncher go to MainActivityResultHandler.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainActivityResultHandler(this)
        )
        // The first coin is chosen at start, the same way a search result chooses one.
        MainActivityResultHandler(this).onActivityResult(
            ActivityResult(RESULT_OK, Intent().putExtra("coin_sel", coinSymbolMap.keys.first()))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when no coin was chosen, as on the pro-mode path. The refresh loop stops at its
        // next delay, its only suspension.
        backgroundJob?.cancel()
    }

    private fun setUpCharts() {
        // The date formatter reads candleDataList itself, which showCandles refills in place.
        val formatter = DateAxisFormatter(candleDataList)
        val volumeFormatter = VolumeAxisFormatter()
        val blankFormatter = BlankAxisFormatter()

        binding.candleChart.axisRight.isEnabled = true
        binding.candleChart.axisRight.valueFormatter = volumeFormatter
        // The price axis on the left shows no labels. The right axis uses the volume formatter on
        // both charts.
        binding.candleChart.axisLeft.valueFormatter = blankFormatter
        binding.candleChart.axisLeft.isEnabled = true
        binding.candleChart.xAxis.valueFormatter = formatter
        binding.candleChart.xAxis.isEnabled = true
        binding.candleChart.xAxis.labelCount = 2
        // Granularity 5 keeps x labels at least five candle indexes apart, for example at 0, 5 and
        // 10.
        binding.candleChart.xAxis.granularity = 5f
        binding.candleChart.setPinchZoom(true)
        binding.candleChart.setScaleEnabled(true)
        binding.candleChart.setDragEnabled(true)
        binding.candleChart.setDragDecelerationEnabled(false)
        binding.candleChart.setDoubleTapToZoomEnabled(false)
        binding.candleChart.legend.isEnabled = false
        binding.candleChart.description.isEnabled = false
        // Rescales the y axis to the candles in view as the chart is dragged or zoomed.
        binding.candleChart.setAutoScaleMinMaxEnabled(true)

        binding.barChart.axisRight.isEnabled = true
        binding.barChart.axisRight.valueFormatter = volumeFormatter
        binding.barChart.axisLeft.isEnabled = true
        binding.barChart.axisLeft.valueFormatter = blankFormatter
        // The bar chart's x labels are blank, so dates show only under the candle chart.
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

        // Zoom and drag on either chart are mirrored onto the other.
        val charts: Array<Chart<*>> = arrayOf(binding.barChart, binding.candleChart)
        binding.barChart.onChartGestureListener = ChartSyncTouchListener(binding.barChart, charts)
        binding.candleChart.onChartGestureListener = ChartSyncTouchListener(binding.candleChart, charts)
    }

    /** The chosen coin's price and candles, fetched on the IO dispatcher. */
    suspend fun loadCoin(): List<CandleStickData> = withContext(Dispatchers.IO) {
        // Sets currentPrice as a side effect, then returns the candles as the value of
        // withContext.
        loadCurrentPrice()
        loadCandles()
    }

    /**
     * Sets currentPrice from the ticker and shows it; the price stays as it was when the request
     * fails. Blocks, so it runs off the main thread.
     */
    fun loadCurrentPrice() {
        try {
            // Fetches all coins' tickers in one call; the chosen coin is then read by its symbol
            // key.
            val data = JSONObject(apiClient.callApi("/public/ticker/ALL_KRW", defaultParams))
                .getJSONObject("data")
            // A null symbol or a missing key throws inside the try, so currentPrice keeps its last
            // value. A closing price of "1234.5" becomes 1235.
            currentPrice = data.getJSONObject(selectedCoinCode!!).getString("closing_price").toDouble().roundToInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Posted even after a failure, so the last known price, or 0, is shown again.
        runOnUiThread { binding.currentPriceText.text = decimalFormat.format(currentPrice) + " KRW" }
    }

    /**
     * The chosen coin's 1-minute candles, oldest first, prices rounded to whole won; an empty list
     * when the request fails. Blocks, so it runs off the main thread.
     */
    fun loadCandles(): List<CandleStickData> {
        val candles = ArrayList<CandleStickData>()
        try {
            // Requests one-minute candles of the chosen symbol against KRW; defaultParams adds no
            // query.
            val result = apiClient.callApi("/public/candlestick/${selectedCoinCode}_KRW/1m", defaultParams)
            val jsonArray = JSONObject(result).getJSONArray("data")
            for (i in 0 until jsonArray.length()) {
                // Each entry is an array of time, open, close, high, low and volume; the volume is
                // kept as text.
                val set = jsonArray.getJSONArray(i)
                val open = set.getString(1).toFloat().roundToInt()
                val close = set.getString(2).toFloat().roundToInt()
                val high = set.getString(3).toFloat().roundToInt()
                val low = set.getString(4).toFloat().roundToInt()
                candles.add(CandleStickData(set.getLong(0), open, close, high, low, set.getString(5)))
            }
        } catch (e: Exception) {
            // A bad entry stops the loop, and the candles parsed before it are still returned.
            e.printStackTrace()
        }
        return candles
    }

    /** Shows candles loaded off the main thread. */
    fun postCandles(candles: List<CandleStickData>) {
        runOnUiThread { showCandles(candles) }
    }

    /**
     * Puts the candles in candleDataList and in both charts, each at its index in the list, and
     * shows the last 40 of them. Runs on the main thread.
     */
    fun showCandles(candles: List<CandleStickData>) {
        // candles must not be candleDataList itself, because clear would empty it before addAll
        // copies it.
        candleDataList.clear()
        candleDataList.addAll(candles)
        val candleEntries = ArrayList<CandleEntry>()
        val barEntries = ArrayList<BarEntry>()
        for (i in candleDataList.indices) {
            val candle = candleDataList[i]
            // CandleEntry takes x, high, low, open and close, in that order; the open comes from
            // marketPrice.
            candleEntries.add(
                CandleEntry(
                    i.toFloat(), candle.highPrice.toFloat(), candle.lowPrice.toFloat(),
                    candle.marketPrice.toFloat(), candle.closingPrice.toFloat()
                )
            )
            // Bars share the candles' x indexes, so the two synced charts line up bar under
            // candle.
            barEntries.add(BarEntry(i.toFloat(), candle.transactionVol.toFloat()))
        }

        val set = CandleDataSet(candleEntries, "Data Set")
        set.shadowColor = Color.LTGRAY
        set.shadowWidth = 1f
        set.increasingColor = riseColor
        set.increasingPaintStyle = Paint.Style.FILL
        set.decreasingColor = fallColor
        set.decreasingPaintStyle = Paint.Style.FILL
        set.neutralColor = Color.DKGRAY
        set.setDrawValues(false)
        binding.candleChart.data = CandleData(set)

        val set2 = BarDataSet(barEntries, "거래량")
        set2.setDrawValues(false)
        set2.color = Color.rgb(128, 152, 173)
        binding.barChart.data = BarData(set2)

        // With 200 candles, for example, the x range is 0 to 199 and 40 indexes fit on screen at
        // once. With fewer than 40, all of them show.
        binding.candleChart.setVisibleXRangeMaximum(40f)
        binding.barChart.setVisibleXRangeMaximum(40f)
    }

    /** The chosen coin's row, or the first row when none matches, as TradeClickListener picks it. */
    fun selectedUserCoin(): UserCoin =
        userCoins.firstOrNull { coinSymbolMap[it.coinName] == selectedCoinCode } ?: userCoins[0]

    /** Sets averagePrice from the coin's row, and profit and profitRate at currentPrice. */
    fun applyUserCoin(coin: UserCoin) {
        // The stored average is text, so "1234.6" becomes 1235.
        averagePrice = coin.coinAverPurchase.toDouble().roundToInt()
        // With nothing held, or no average yet, there is no profit.
        if (averagePrice == 0 || coin.coinRetention.toFloat() == 0f) {
            profit = 0
            profitRate = 0f
        } else {
            // A price of 1,100 over an average of 1,000 with 0.5 held gives 100 × 0.5 = 50. A
            // price below the average gives a negative profit.
            profit = ((currentPrice - averagePrice) * coin.coinRetention.toFloat()).roundToInt()
            // A percentage with two decimals: price 1,100 over average 1,000 gives 10.0.
            profitRate = ((currentPrice.toFloat() / averagePrice - 1) * 100 * 100).roundToInt() / 100f
        }
    }

    companion object {
        /** Korean coin name -> exchange symbol, in the order the screens list the coins. */
        @JvmField
        val coinSymbolMap: LinkedHashMap<String, String> = linkedMapOf(
            "비트코인" to "BTC",
            "이더리움" to "ETH",
            "리플" to "XRP",
            "에이다" to "ADA",
            "솔라나" to "SOL",
            "도지코인" to "DOGE",
            "폴카닷" to "DOT",
            "트론" to "TRX",
            "체인링크" to "LINK",
            "라이트코인" to "LTC",
            "비트코인캐시" to "BCH",
            "이더리움클래식" to "ETC"
        )

        // Rises and gains are red, falls, losses and sells blue, as on Korean exchanges.
        @JvmField val riseColor = Color.rgb(250, 115, 110)
        @JvmField val fallColor = Color.rgb(20, 157, 197)
        @JvmField val flatColor = Color.rgb(117, 117, 117)
        @JvmField val sellColor = Color.rgb(20, 157, 197)
        @JvmField val inactiveTextColor = Color.rgb(117, 117, 117)
        @JvmField val plusColor = Color.rgb(250, 115, 110)
        @JvmField val minusColor = Color.rgb(20, 157, 197)

        /**
         * One client shared by this activity, its coroutines and anything else that reads the
         * companion.
         */
        @JvmField val apiClient = ApiClient()
        /**
         * Empty, so requests carry no query string. Because it is one shared mutable map, an entry
         * put in it would go on every call that passes it.
         */
        @JvmField val defaultParams = HashMap<String, String>()
    }
}
