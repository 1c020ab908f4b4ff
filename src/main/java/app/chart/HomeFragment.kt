package app.chart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.NumberFormats
import app.portfolio.ProHome
import app.trading.CoinListViewModel
import app.trading.TickerSocketListener
import app.network.http.ApiClient
import app.ui.binding.HomeFragmentBinding
import com.kunize.cryptocurrency.MainActivity
import com.kunize.cryptocurrency.ProCoinInfoActivity
import com.kunize.cryptocurrency.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class HomeFragment : Fragment() {
	
	private lateinit var binding: HomeFragmentBinding
	private lateinit var viewmodel: CoinListViewModel
	private lateinit var ws: WebSocket
	private lateinit var listener: app.trading.TickerSocketListener
	/**
	 * One empty row per coin-map entry, so index i here matches index i of the map's keys and
	 * values in loadTickerData.
	 */
	private var coinList: MutableList<ProHome> = MutableList(MainActivity.coinSymbolMap.values.size) { ProHome() }
	private val request: Request = Request.Builder()
		.url(ApiClient.socketUrl())
		.build()
	private val client: OkHttpClient = OkHttpClient()
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// Inflate the layout for this fragment
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
		viewmodel = ViewModelProvider(this).get(CoinListViewModel::class.java)
		
		binding.recyclerView.layoutManager = LinearLayoutManager(context)
		val adapter = NumberFormats(viewmodel, coinList)
		binding.recyclerView.adapter = adapter
		
		// The listener must exist before onResume opens the socket with it.
		listener = app.trading.TickerSocketListener(viewmodel, coinList as ArrayList<ProHome>)
		// Load the initial ticker data before the list is shown
		viewLifecycleOwner.lifecycleScope.launch {
			// The API call runs on the IO dispatcher, and join waits until coinList is filled, so
			// the adapter, view model and socket listener start from loaded prices.
			val tickerJob = launch(Dispatchers.IO) { loadTickerData() }
			tickerJob.join()
			adapter.items = coinList
			adapter.submitList(coinList)
			// Set last, so the copies the observer hands the adapter come after coinList itself.
			viewmodel.coins.value = coinList as ArrayList<ProHome>
		}
		
		binding.searchInput.addTextChangedListener(SearchTextWatcher(adapter, this))
		
		val observer = CoinListObserver(adapter)
		
		viewmodel.coins.observe(viewLifecycleOwner, observer)
		
		adapter.setOnItemClickListener(object : NumberFormats.OnItemClickListener {
			override fun onItemClick(view: View?, clickName: String?) {
				val moveIntent = Intent(activity, ProCoinInfoActivity::class.java)
				moveIntent.putExtra("coinName", clickName)
				startActivity(moveIntent)
			}
		})
		
		return binding.root
	}
	
	override fun onPause() {
		super.onPause()
		// 1000 is the normal-closure code; cancel then drops any frames still queued.
		ws.close(1000, "생명주기 관리로 인한 웹소켓 연결 해제")
		ws.cancel()
	}
	
	override fun onResume() {
		super.onResume()
		// A fresh socket opens on every resume and is closed in onPause, so only one is open.
		ws = client.newWebSocket(request, listener)
	}
	
	private suspend fun loadTickerData() {
		try {
			val jsonObject = JSONObject(
				MainActivity.apiClient.callApi("/public/ticker/ALL_KRW", MainActivity.defaultParams)
			).getJSONObject("data")
			// Covers every map entry: 0 until size.
			for (i in 0 until (MainActivity.coinSymbolMap.values.size - 1) + 1) {
				try {
					val item = jsonObject.getJSONObject(MainActivity.coinSymbolMap.values.toList()[i]) // 코인명 -> 마켓 코드
					val yesterdayClose =
						item.getString("prev_closing_price").toDouble().roundToInt()
					val nowClose =
						item.getString("closing_price").toDouble().roundToInt()
					val volume = item.getString("acc_trade_value_24H")
					
					coinList[i].nowPrice = nowClose.toString()
					// Rounding fails on NaN; the value then stays 0.0
					val roundedAmount = try {
						((nowClose.toDouble() - yesterdayClose) * 100.0).roundToInt() / 100.0
					} catch (e: Exception) {
						0.0
					}
					coinList[i].changeAmount = roundedAmount.roundToLong().toString()
					// A previous close of 0 gives an infinite or NaN ratio; NaN throws in
					// roundToInt and falls back to 0.0.
					val roundedRate = try {
						((nowClose.toDouble() / yesterdayClose - 1) * 100.0 * 100.0).roundToInt() / 100.0
					} catch (e: Exception) {
						0.0
					}
					coinList[i].changeRate = roundedRate.toString()
					coinList[i].volume = volume
					
					coinList[i].coinName = MainActivity.coinSymbolMap.keys.toList()[i]
					coinList[i].code = MainActivity.coinSymbolMap.values.toList()[i]
				} catch (e: Exception) {
					e.printStackTrace()
					coinList[i].coinName = MainActivity.coinSymbolMap.keys.toList()[i]
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
			// On a whole-request failure, such as a network or parse error, the load starts over
			// from the first coin a second later.
			delay(1000L)
			loadTickerData()
		}
	}
	
	fun getBinding(): HomeFragmentBinding {
		return binding
	}
	
	fun getViewModel(): CoinListViewModel {
		return viewmodel
	}
	
}
