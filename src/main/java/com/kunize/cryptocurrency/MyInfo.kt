/*
 * Builds the asset summary each time the screen comes to the foreground. It reads the cash balance
 * and the held coins from two CoinDatabaseHelper stores, then fetches every KRW ticker once on the
 * IO dispatcher. From there it prices each coin and sums the valuation. Finally it switches to the
 * main thread to fill the four totals and hand the rows to a fresh CoinAdapter. The banner follows
 * the activity through loadAd, resume, pause and destroy, and the reset button goes to
 * ResetDataClickListener together with the Room database and that banner.
 */
package com.kunize.cryptocurrency

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.portfolio.CoinAdapter
import app.portfolio.CoinDatabaseHelper
import app.portfolio.ShowUserCoin
import app.ui.ResetDataClickListener
import app.ui.binding.CoinListBinding
import com.kakao.adfit.ads.ba.BannerAdView
import com.kunize.cryptocurrency.etc.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.DecimalFormat
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Easy mode's assets: the held coins at the ticker's prices with their profit, the totals, and
 * the reset of all data.
 */
class MyInfo : AppCompatActivity() {
    lateinit var binding: CoinListBinding
    lateinit var adView: BannerAdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoinListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding keeps no banner field, so the banner is looked up by its id.
        adView = binding.root.findViewById(R.id.adView)
        adView.loadAd()
        binding.list.layoutManager = LinearLayoutManager(this)
        // getDatabase is declared nullable, and its result is passed to the reset listener as it
        // is.
        val mRoomDB = AppDatabase.getDatabase(applicationContext)
        binding.buttonReset.setOnClickListener(ResetDataClickListener(this, mRoomDB, adView))
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
        // The cash balance is read before the request starts and is later added to the coin
        // valuation to give the total assets.
        val totalProperty = CoinDatabaseHelper(applicationContext, "tproperty", 1).property.toLong()
        // Only the coins held are listed.
        val heldCoins = CoinDatabaseHelper(applicationContext, "db", 2).coins
            .filter { it.coinRetention.toFloat() > 0f }
        // A new adapter is made on every resume, so rows from an earlier visit are replaced rather
        // than added to.
        val adapter = CoinAdapter()
        // A tapped coin becomes easy mode's chosen coin, the same way a search result does.
        adapter.clickListener = CoinAdapter.OnItemClickListener { _, position ->
            setResult(RESULT_OK, Intent().putExtra("coin_sel", adapter.coins[position].coinName))
            // The name comes from adapter.coins, the same list the rows are drawn from, so the
            // position always matches the row that was tapped.
            finish()
        }
        // The request and all the arithmetic run on the IO dispatcher; only the view updates go
        // back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            // Any failure here, whether network, malformed JSON or no "data" object, falls back to
            // an empty object. Every coin is then priced at 0, and the totals still show.
            val data = try {
                JSONObject(MainActivity.apiClient.callApi("/public/ticker/ALL_KRW", MainActivity.defaultParams))
                    .getJSONObject("data")
            } catch (e: Exception) {
                e.printStackTrace()
                JSONObject()
            }
            val rows = ArrayList<ShowUserCoin>()
            var coinValuation = 0L
            for (coin in heldCoins) {
                // A coin the ticker lacks is shown at price 0.
                val item = data.optJSONObject(MainActivity.coinSymbolMap[coin.coinName] ?: "")
                val closing = item?.getString("closing_price")?.toDouble() ?: 0.0
                val prevClosing = item?.getString("prev_closing_price")?.toDouble() ?: 0.0
                // The current price is rounded to whole won, so profit and valuation use the
                // rounded figure, while the daily change below uses the unrounded closing prices.
                val nowPrice = closing.roundToLong()
                val retention = coin.coinRetention.toFloat()
                val average = coin.coinAverPurchase.toLong()
                val income: Long
                val incomePer: Float
                // With no average price there is nothing to compare the price with.
                if (average == 0L) {
                    income = 0
                    incomePer = 0f
                } else {
                    // Example: average 1,000, price 1,100 and 0.5 held give (1,100 - 1,000) × 0.5
                    // = 50.
                    income = ((nowPrice - average) * retention).roundToLong()
                    // A percentage with two decimals: price 1,100 over average 1,000 gives 10.0.
                    incomePer = ((nowPrice.toFloat() / average - 1) * 100 * 100).roundToInt() / 100f
                }
                // The change since the previous day's close, in percent with two decimals.
                val prev = if (prevClosing == 0.0) 0f else ((closing / prevClosing - 1) * 100 * 100).roundToInt() / 100f
                // Each holding is rounded before it is summed: 0.5 held at 1,100 adds 550.
                coinValuation += (retention * nowPrice).roundToLong()
                rows.add(
                    ShowUserCoin(
                        coin.coinName, coin.coinRetention, coin.coinAverPurchase, income,
                        nowPrice.toString(), incomePer.toString(), prev.toString()
                    )
                )
            }
            // Coins plus cash, e.g. 550 + 9,999,500 = 10,000,050.
            val totalAsset = coinValuation + totalProperty
            withContext(Dispatchers.Main) {
                // The pattern groups thousands with commas and prints no decimals.
                val decimalFormat = DecimalFormat("###,###")
                binding.totalAssets.text = decimalFormat.format(totalAsset) + " KRW"
                binding.totalCoinHeld.text = decimalFormat.format(coinValuation) + " KRW"
                binding.totalAvailable.text = decimalFormat.format(totalProperty) + " KRW"
                // Profit against the starting cash of 10,000,000 KRW.
                binding.totalGross.text = decimalFormat.format(totalAsset - 10000000) + " KRW"
                // The rows are set before the adapter is attached, so the list first appears
                // already filled.
                adapter.coins = rows
                binding.list.adapter = adapter
            }
        }
    }

    override fun onPause() {
        super.onPause()
        adView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        adView.destroy()
    }
}
