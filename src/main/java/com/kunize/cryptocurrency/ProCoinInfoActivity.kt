/*
 * Shows one coin in pro mode. It takes the coin from the intent, sets up the order and chart pages
 * with their tabs, and loads a banner. It also starts a loop on the IO dispatcher that refreshes
 * the price about once a second, writing coinPrice for the fragments and posting the formatted
 * text to the label through runOnUiThread. onDestroy cancels that loop before releasing the
 * banner.
 */
package com.kunize.cryptocurrency

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.adapter.NumberFormats
import app.adapter.SubPagerAdapter
import app.ui.ProCoinInfoTabConfigurator
import app.ui.binding.BannerTabBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.roundToInt

// One coin in pro mode: its name and live price above the order page and the chart page.
class ProCoinInfoActivity : AppCompatActivity() {
    private lateinit var binding: BannerTabBinding
    /**
     * Handle of the polling loop, kept so onDestroy can cancel it.
     */
    private var tickerJob: Job? = null

    // The coin shown (the "coinName" extra), read by TransactionFragment and ChartFragment.
    @JvmField
    var coinName = ""

    // The coin's latest closing price from the ticker, read by TransactionFragment.
    @JvmField
    var coinPrice = 0

    // One title per SubPagerAdapter page, read by ProCoinInfoTabConfigurator.
    @JvmField
    val tabTitles = listOf("주문", "차트")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BannerTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the name is missing from coinSymbolMap, the !! below throws on every poll and the
        // catch prints it, so coinPrice stays 0.
        coinName = intent.getStringExtra("coinName") ?: ""
        binding.coinName.text = coinName

        binding.viewPager.adapter = SubPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ProCoinInfoTabConfigurator(this)).attach()

        binding.bannerAd.setClientId("DAN-pro-coin")
        binding.bannerAd.loadAd()

        // Polls the ticker about every second until the screen is destroyed.
        tickerJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                try {
                    val data = JSONObject(
                        MainActivity.apiClient.callApi("/public/ticker/ALL_KRW", MainActivity.defaultParams)
                    ).getJSONObject("data")
                    // The closing price is rounded to whole won: 41,250.6 becomes 41,251.
                    coinPrice = data.getJSONObject(MainActivity.coinSymbolMap[coinName]!!)
                        .getString("closing_price").toDouble().roundToInt()
                    runOnUiThread { binding.coinPrice.text = NumberFormats.priceFormat.format(coinPrice) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The wait comes after the request, so polls are one second plus the request time
                // apart. delay is also where a cancelled job stops.
                delay(1000L)
            }
        }
    }

    override fun onDestroy() {
        tickerJob?.cancel()
        binding.bannerAd.destroy()
        super.onDestroy()
    }
}
