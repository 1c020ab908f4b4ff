/*
 * Shows a live order book for the coin chosen in the host activity, along with a buy form. On view
 * creation it reads the user's row for that coin from a local SQLite table. It then starts a loop
 * on the view lifecycle scope that fetches the order book each second, refills a shared list and
 * posts a copy to the view model, whose observer feeds the adapter. Both the loop and the quantity
 * watcher write the total text from ownedCount times orderAmount. Those fields are shared between
 * the IO loop and the UI thread, and the listener classes receive the fragment itself.
 */
package app.chart

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AskingPriceAdapter
import app.adapter.NumberFormats
import app.ui.binding.TransactionFragmentBinding
import app.portfolio.CoinDatabaseHelper
import app.portfolio.OrderBook
import app.portfolio.UserCoin
import app.trading.TransactionListViewModel
import com.kunize.cryptocurrency.MainActivity
import com.kunize.cryptocurrency.ProCoinInfoActivity
import com.kunize.cryptocurrency.R
import com.kunize.cryptocurrency.etc.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.math.roundToLong

class TransactionFragment : Fragment() {

    private lateinit var bidViewModel: TransactionListViewModel
    lateinit var binding: TransactionFragmentBinding
    @JvmField val orderBook = mutableListOf<OrderBook>()
    /**
     * Set each cycle from the host activity's coinPrice, or 0 when that read throws; the total
     * shown is this value times orderAmount.
     */
    @JvmField var ownedCount = 0
    /**
     * Parsed from the quantity input on every edit, and 0 when the text is not a number.
     */
    @JvmField var orderAmount = 0F // 주문 수량
    /**
     * Holds the string read from propertyHelper.property; updatePriceViews parses it with toLong,
     * so it must hold integer digits.
     */
    var currentPrice = "0"

    private lateinit var coinName: String // 코인명
    lateinit var dbHelper: CoinDatabaseHelper
    lateinit var propertyHelper: CoinDatabaseHelper
    lateinit var database: AppDatabase
    lateinit var userCoin: UserCoin

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_transaction,
            container,
            false
        )

        bidViewModel = ViewModelProvider(this).get(TransactionListViewModel::class.java)

        // The two helpers open different table names and versions; each `!!` throws if the
        // fragment is not attached to an activity.
        dbHelper = CoinDatabaseHelper(activity?.applicationContext!!, "db", 2)
        propertyHelper = CoinDatabaseHelper(activity?.applicationContext!!, "tproperty", 1)
        database = AppDatabase.getDatabase(activity?.applicationContext!!)!!
        binding.orderBookRecycler.layoutManager = LinearLayoutManager(context)
        val transactionAdapter = AskingPriceAdapter()
        binding.orderBookRecycler.adapter = transactionAdapter
        binding.orderBookRecycler.itemAnimator = null

        // RecyclerView 초기 스크롤 여부(처음 진입할 때는 스크롤, 리프레쉬 때는 스크롤 X )
        var initScroll = false

        // The host must be a ProCoinInfoActivity, or this cast throws a ClassCastException.
        coinName = (context as ProCoinInfoActivity).coinName

        // These placeholder values stay in place when no row's name matches coinName.
        userCoin = UserCoin(0, "", "", "", "")
        val dbRead = dbHelper.readableDatabase
        val cursor = dbRead.rawQuery("select * from db", null)

        // Linear scan that stops at the first matching name, so later rows with the same name are
        // ignored.
        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndex("name"))
            if (name == coinName) {
                userCoin.coinNo = cursor.getLong(cursor.getColumnIndex("no"))
                userCoin.coinName = name
                val retention = cursor.getString(cursor.getColumnIndex("retention"))
                val purchase = cursor.getString(cursor.getColumnIndex("purchase"))
                // A null aver falls back to "0", while retention and purchase are passed on as
                // read.
                val aver = cursor.getString(cursor.getColumnIndex("aver")) ?: "0"
                userCoin.setCoinRetention(retention)
                userCoin.setCoinPurchase(purchase)
                userCoin.setCoinAverPurchase(aver)
                break
            }
        }
        // Runs after the loop ends normally or through the break, so the cursor is closed in both
        // cases.
        cursor.close()

        binding.clearButton.setOnClickListener(ClearInputClickListener(this))

        runBlocking {
            // This loop repeats every second until the view is destroyed; runBlocking returns once the
            // launch is scheduled, so the view is not held up.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                while (true) {
                    // The fetch runs as its own job, and join makes the loop wait for it, so each
                    // post and total update follows a finished fetch.
                    val asyncJob = CoroutineScope(Dispatchers.IO).launch {
                        if (orderBook.isNotEmpty()) {
                            orderBook.clear()
                        }
                        // If the request or the "data" lookup fails, the list stays empty after
                        // the clear above, and an empty copy is posted.
                        try {
                            // 호가 정보
                            val result = JSONObject(
                                MainActivity.apiClient.callApiForOrder(
                                    "/public/orderbook/${MainActivity.coinSymbolMap[coinName]}_KRW",
                                    MainActivity.defaultParams
                                )
                            ).getJSONObject("data")

                            try {
                                // 매도(asks)
                                val asks = result.getJSONArray("asks")
                                // 가격이 제일 높은 것부터 보여줌
                                for (i in asks.length() - 1 downTo 0) {
                                    val temp = asks.getJSONObject(i)
                                    val ask = temp.getString("price")
                                    val qty = temp.getString("quantity")
                                    orderBook.add(OrderBook("ask", ask, qty.toDouble()))
                                    Log.d("Order", "$ask, $qty")
                                }

                                // 매수(bids)
                                val bids = result.getJSONArray("bids")
                                // 가격이 제일 높은 것부터 보여줌
                                for (i in 0 until bids.length()) {
                                    val temp0 = bids.getJSONObject(i)
                                    val bid = temp0.getString("price")
                                    val qty0 = temp0.getString("quantity")
                                    orderBook.add(OrderBook("bid", bid, qty0.toDouble()))
                                }
                            } catch (e: Exception) {
                                // asks, bids 를 읽지 못한 경우에는 기본값 항목 하나를 넣어줌
                                Log.d("OrderBook", e.toString())
                                // Entries added before the failure remain, and this default entry
                                // is appended after them.
                                orderBook.add(
                                    OrderBook()
                                )
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    asyncJob.join()
                    // The same list is cleared and refilled every cycle, so observers get a copy
                    // that stays as this cycle left it.
                    bidViewModel.transactions.postValue(ArrayList(orderBook))
                    // After detach, context is null and the cast throws, so ownedCount becomes 0
                    // instead of crashing the loop.
                    ownedCount = try {
                        (context as ProCoinInfoActivity).coinPrice
                    } catch (e: Exception) {
                        0
                    }
                    // View writes are switched to the main thread because the loop runs on IO.
                    withContext(Dispatchers.Main) {
                        binding.priceText.setText("${NumberFormats.priceFormat.format(ownedCount)} KRW")
                        // Example: ownedCount 50000 and orderAmount 0.25 give 12500.0, rounded to
                        // 12500 before formatting.
                        binding.totalText.setText("${NumberFormats.priceFormat.format((ownedCount * orderAmount).roundToLong())} KRW")
                    }

                    // Posted every cycle, but the initScroll flag lets only the first run scroll
                    // to position 11, 200 ms later.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (initScroll == false) {
                            binding.orderBookRecycler.scrollToPosition(11)
                            initScroll = true
                        }
                    }, 200)
                    // Each cycle takes about one second plus fetch time; cancelling the lifecycle
                    // scope ends the loop at this suspension point.
                    delay(1000L)
                }
            }
        }

        binding.quantityInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            override fun afterTextChanged(arg0: Editable) {
                // Empty or partial input such as "." throws NumberFormatException, which sets the
                // amount to 0.
                orderAmount = try {
                    binding.quantityInput.text.toString().toFloat()
                } catch (e: NumberFormatException) {
                    0f
                }
                // Uses the ownedCount from the latest loop cycle, so the total reflects the
                // current input immediately.
                binding.totalText.text = NumberFormats.priceFormat.format((ownedCount * orderAmount).roundToLong()) + " KRW"
            }
        })

        // Called once here to put the buy tab and the available amount into their initial state.
        updatePriceViews()

        // Each listener receives the fragment and reads its public fields and binding.
        binding.buyTab.setOnClickListener(RefreshClickListener(this))
        binding.holdingTab.setOnClickListener(HoldingTabListener(this))
        binding.orderButton.setOnClickListener(OrderClickListener(this))

        // 데이터 변경 시 어댑터 업데이트
        bidViewModel.transactions.observe(viewLifecycleOwner, BidObserver(transactionAdapter, this))
        return binding.root
    }

    /**
     * 매수레이아웃 가격 정리
     */
    fun updatePriceViews(){
        binding.availableLabel.text = "주문가능"
        // The next line parses this value with toLong, which throws on non-digit text.
        currentPrice = propertyHelper.property

        binding.availableAmount.text = "${NumberFormats.priceFormat.format(currentPrice.toLong())} KRW"
        binding.buyTab.setTextColor(MainActivity.riseColor)
        binding.buyTab.setBackgroundColor(Color.WHITE)
        // The buy tab is shown as selected with a white background, and the holding tab is greyed
        // out.
        binding.holdingTab.setBackgroundColor(Color.rgb(245, 245, 245))
        binding.holdingTab.setTextColor(MainActivity.flatColor)
        binding.orderButton.text = "매수"
    }

}
