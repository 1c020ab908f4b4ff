/*
 * Inflates the pro layout and puts a MainPagerAdapter on the pager. It then links the tab bar to
 * the pager through TabLayoutMediator, whose ProTabConfigurator labels each tab from this
 * activity's fields. Finally it loads the banner and releases it when the activity is destroyed.
 */
package com.kunize.cryptocurrency

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.adapter.MainPagerAdapter
import app.ui.ProTabConfigurator
import app.ui.binding.ProBinding
import com.google.android.material.tabs.TabLayoutMediator

// Pro mode: the coin list, trade history, holdings and settings as tabs over a pager, above a banner.
class ProActivity : AppCompatActivity() {
    private lateinit var binding: ProBinding

    // One title and one icon per MainPagerAdapter page, read by ProTabConfigurator.
    @JvmField
    val tabTitles = listOf("거래소", "거래내역", "투자내역", "설정")

    @JvmField
    val tabIcons = intArrayOf(
        R.drawable.pro_tab_exchange,
        R.drawable.pro_tab_history,
        R.drawable.pro_tab_holdings,
        R.drawable.pro_tab_settings
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.adapter = MainPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ProTabConfigurator(this)).attach()

        binding.bannerAd.setClientId("DAN-pro-main")
        binding.bannerAd.loadAd()
    }

    override fun onDestroy() {
        // The banner is released before the activity's own teardown runs.
        binding.bannerAd.destroy()
        super.onDestroy()
    }
}
