/*
 * Shows the user's coin holdings with current profit figures. On each resume, onResume reads the
 * held coins from a local SQLite table. It then starts a coroutine in which updatePrices fetches
 * one ticker response for all KRW markets and passes each coin, with its closing price, to add.
 * add appends a display row to coinlist and adds the coin's value to pureProperty. Only after
 * every coin has been handled are the totals computed and written to the views on the main thread.
 */
package app.chart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.NumberFormats
import app.adapter.ProAdapter
import app.ui.binding.MyInfoBinding
import app.portfolio.CoinDatabaseHelper
import app.portfolio.ShowUserCoinPro
import app.portfolio.UserCoin
import com.kunize.cryptocurrency.MainActivity
import com.kunize.cryptocurrency.ProCoinInfoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class MyInfoFragment : Fragment() {

    lateinit var binding: MyInfoBinding
    /**
     * Rows built by add for the adapter; refilled on every resume.
     */
    val coinlist: MutableList<ShowUserCoinPro> = ArrayList()
    /**
     * Running sum of each held coin's retention times its rounded current price, built up by add.
     */
    private var pureProperty = 0.toLong()
    private var totalAsset = 0.toLong()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyInfoBinding.inflate(inflater, container, false)
        binding.recyclerProInfo.layoutManager =
            LinearLayoutManager(context)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The !! throws if the fragment has no activity when it resumes.
        val dbHelper = CoinDatabaseHelper(activity?.applicationContext!!, "db", 2)
        val dbHelper2 = CoinDatabaseHelper(activity?.applicationContext!!, "tproperty", 1)
        val totalProperty: Long = dbHelper2.property.toLong()
        val coinDatabaseList: MutableList<UserCoin> = ArrayList()
        val readDb = dbHelper.readableDatabase
        val query = readDb.rawQuery("select * from db", null)
        while (query.moveToNext()) {
            val won = query.getString(query.getColumnIndex("retention"))
            // Retention is stored as text, and only rows that parse to a positive amount are
            // listed.
            if (won.toFloat() > 0.0f) {
                val index = query.getLong(query.getColumnIndex("no"))
                val coinName = query.getString(query.getColumnIndex("name"))
                val coinAverPurchase = query.getString(query.getColumnIndex("purchase"))
                var value = query.getString(query.getColumnIndex("aver"))
                // A null average is stored as "0", which add then reports as zero profit and zero
                // margin.
                if (value == null) {
                    value = "0"
                }
                coinDatabaseList.add(UserCoin(index, coinName, won, coinAverPurchase, value))
            }
        }

        query.close()
        readDb.close()
        val yourCoinProAdapter = ProAdapter()
        // Each resume appends rows and adds to the sum again, so without these resets the figures
        // would double.
        coinlist.clear()
        pureProperty = 0.toLong()

        yourCoinProAdapter.itemClickListener = object : ProAdapter.OnItemClickListener {
            override fun onItemClick(view: View, name: String) {
                val intent = Intent(activity, ProCoinInfoActivity::class.java)
                intent.putExtra("coinName", name)
                startActivity(intent)
            }
        }
        // The coroutine is bound to the view's lifecycle, so the fetch and its retry delay are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            updatePrices(coinDatabaseList)
            // This runs only after updatePrices returns, when every coin has already been added to
            // pureProperty.
            totalAsset = pureProperty + totalProperty
            yourCoinProAdapter.items = coinlist
            withContext(Dispatchers.Main) {
                val decimalFormat = NumberFormats.priceFormat

                binding.totalAssets.text = decimalFormat.format(totalAsset) + " KRW"
                binding.totalCoinHeld.text = decimalFormat.format(pureProperty) + " KRW"
                binding.availableAssets.text = decimalFormat.format(totalProperty) + " KRW"
                binding.grossValuation.text = decimalFormat.format(totalAsset - 10000000) + " KRW"
                binding.recyclerProInfo.adapter = yourCoinProAdapter
            }
        }


    }

    private suspend fun updatePrices(coinList: List<UserCoin>) {
        try {
            //전체 시세 조회
            val jArray = JSONObject(
                MainActivity.apiClient.callApi(
                    "/public/ticker/ALL_KRW",
                    MainActivity.defaultParams
                )
            )
                .getJSONObject("data")
            for (coinName in coinList) {
                try {
                    val nowPrice =
                        jArray.getJSONObject(MainActivity.coinSymbolMap[coinName.coinName]!!)
                            .getString("closing_price")
                    add(coinName, nowPrice)
                } catch (e: Exception) { //정보가 없는 코인의 경우
                    // A price of "0" keeps the coin listed but adds nothing to pureProperty, and
                    // with a nonzero average it shows the whole purchase amount as a loss.
                    add(coinName, "0")
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Any failure of the ticker request or its parsing retries the whole fetch a second
            // later, with no limit, so this call does not return until a response parses.
            delay(1000L)
            updatePrices(coinList)
            // The trace is printed only after the retried call has returned.
            e.printStackTrace()
        }
    }



    private fun add(coinName: UserCoin, nowPrice: String) {

        val profitPrice: Long
        val profitMargin: Float
        // The average price must parse as a whole number, and a zero average skips the division
        // below.
        if (coinName.coinAverPurchase.toLong() == 0.toLong()) {
            profitPrice = 0
            profitMargin = 0f
        } else {
            // Example: a price of "1500.4" rounds to 1500, the average is "1000" and the retention
            // is "2", so (1500 - 1000) * 2 = 1000.
            profitPrice =
                ((nowPrice.toFloat()
                    .roundToLong() - coinName.coinAverPurchase.toLong()).toFloat()
                        * coinName.coinRetention.toFloat()).roundToLong()
            // With the same numbers, (1500 / 1000 - 1) * 100 * 100 = 5000, which is rounded and
            // divided by 100 to give 50.0, a percentage with two decimals.
            profitMargin =
                (((nowPrice.toFloat()
                    .roundToLong().toFloat()) / ((coinName.coinAverPurchase.toFloat())) - 1).toFloat()
                        * 100 * 100).roundToInt() / 100f
        }

        // The same numbers add 2 * 1500 = 3000.
        pureProperty += (coinName.coinRetention.toFloat()
                * nowPrice.toFloat().roundToLong()).roundToLong()
        // The arguments are name, retention, average, profit, purchase amount (retention *
        // average), margin and current valuation.
        coinlist.add(
            ShowUserCoinPro(
                coinName.coinName,
                coinName.coinRetention,
                coinName.coinAverPurchase,
                profitPrice, //이익
                (coinName.coinRetention.toFloat()
                        * (coinName.coinAverPurchase.toLong()).toFloat()).roundToLong()
                    .toString(), //매수 금액
                profitMargin.toString(),
                (coinName.coinRetention.toFloat()
                        * nowPrice.toFloat().roundToLong()).roundToLong().toString() //평가 금액
            )
        )
    }

}
