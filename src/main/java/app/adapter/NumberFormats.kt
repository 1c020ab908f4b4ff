/*
 * A RecyclerView list adapter that shows coin rows (name, price, change amount, change rate and
 * volume in millions) and filters them by name or by Korean initial consonants. The filter does
 * not update the adapter itself: it rebuilds filteredItems and writes the result into
 * viewModel.coins, while rows shown come from submitList, which passes a new ArrayList copy to the
 * differ. Binding colors the text by the sign of the change and briefly tints the background when
 * isChanged is set. Clicks hand the listener the coin name with " / KRW" removed.
 */
package app.adapter

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.portfolio.ProHome
import app.portfolio.ProHomeDiffCallback
import app.trading.CoinListViewModel
import app.trading.HangulUtil
import app.ui.binding.SearchCoinProItemBinding
import com.kunize.cryptocurrency.MainActivity
import com.kunize.cryptocurrency.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

class NumberFormats(
    private var viewModel: CoinListViewModel,
    var items: List<ProHome>
) : ListAdapter<ProHome, NumberFormats.ProViewHolder>(ProHomeDiffCallback.INSTANCE), Filterable {

    var listener: OnItemClickListener? = null
    private var filteredItems: MutableList<ProHome>
    private val filter: ProFilter

    init {
        // The cast makes filteredItems the same object as items at first, but every filter run
        // replaces it with a new ArrayList, so later additions never touch items.
        filteredItems = items as MutableList<ProHome>
        filter = ProFilter()
    }

    inner class ProFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            filteredItems = ArrayList()
            if (constraint != null && constraint.isNotEmpty()) {
                for (item in items) {
                    // TODO : Flag에 설정을 통해서 기존 가격이랑 달라졌을때 애니메이션 관리
                    item.isChanged = false
                    val korName = item.coinName
                    // 사용자가 초성쓰면서 글자 쓰는거 예외 처리, 가, 나, 다 순서대로 기록 되어있는 것을 이용
                    // 초성이 몇번째 나와 있는지 안에 들어 있는 글자와 인덱스가 일치한다는 특징을 이용함
                    // ex) 가나다라 순으로 입력되어 있는데 사용자가 '갈' 이렇게 검색하면 종성은 무시해야하기 때문에 그에 따른 예외처리
                    val b = BooleanArray(constraint.length) { i -> constraint[i] in HangulUtil.CHOSEONG_ARRAY }
                    val buf = StringBuffer()
                    for (i in korName.indices) {
                        var cho: Char
                        // In the Hangul syllable block each initial covers 21 vowels times 28
                        // finals, so (code - 0xAC00) / 28 / 21 gives the initial's index; for '나'
                        // (0xB098), 1176 / 28 = 42 and 42 / 21 = 2. Positions past the query
                        // length or with a typed syllable go through HangulUtil.choseongOf
                        // instead.
                        if (i < b.size && b[i] && korName[i].code in 0xAC00..0xD7A3) {
                            val idx = (korName[i].code - 0xAC00) / 28 / 21
                            //초성만 추출한다.
                            cho = HangulUtil.CHOSEONG_ARRAY[idx]
                        } else {
                            cho = HangulUtil.choseongOf(korName[i].code)
                        }
                        buf.append(cho)
                    }
                    // An item matches if the converted name contains the query, or if the name
                    // contains it ignoring case.
                    if (buf.toString().indexOf(constraint.toString()) >= 0 || item.coinName
                            .lowercase(Locale.getDefault())
                            .contains(constraint.toString().lowercase(Locale.getDefault()))
                    ) {
                        filteredItems.add(item)
                    }
                }
            } else {
                // A null or empty query keeps every item.
                filteredItems.addAll(items)
            }
            val results = FilterResults()
            results.values = filteredItems
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The ArrayList cast matches what performFiltering builds; whoever observes
            // viewModel.coins is expected to submit the list back.
            viewModel.coins.value = results?.values as ArrayList<ProHome>
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProViewHolder {
        val binding: SearchCoinProItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.search_coin_item_pro,
            parent,
            false
        )
        return ProViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            otherCoinName.text = item.coinName
            // priceFormat groups thousands with no decimals, so 1234567 is shown as "1,234,567".
            otherCoinNowPrice.text = priceFormat.format(item.nowPrice.toLong())
            otherCoinFluctuateAmount.text = priceFormat.format(item.changeAmount.toLong())
            otherCoinFluctuateRate.text = "${item.changeRate}%"
            var volume: Any
            // Volume is divided by 1,000,000 and floored, so "2500000000" shows as "2,500백만원"; a
            // string BigDecimal cannot parse throws, is logged, and is shown as is.
            volume = try {
                val a = BigDecimal("1000000")
                BigDecimal(item.volume).divide(a)
                    .setScale(0, RoundingMode.FLOOR)
            } catch (e: Exception) {
                Log.d("StringError", item.volume)
                item.volume
            }
            othersCoinVolume.text =
                (if (volume is BigDecimal) priceFormat.format(volume) else volume.toString()) + "백만원"
            val color: Int
            // The sign of changeAmount picks the rise color, the fall color, or a neutral gray for
            // zero.
            color = if (item.changeAmount.toLong() > 0) {
                MainActivity.riseColor
            } else if (item.changeAmount.toLong() < 0) {
                MainActivity.fallColor
            } else {
                Color.rgb(67, 67, 67)
            }
            otherCoinNowPrice.setTextColor(color)
            otherCoinFluctuateRate.setTextColor(color)
            otherCoinFluctuateAmount.setTextColor(color)

            // Clearing the flag here means a later rebind of the same item does not flash again;
            // the background goes back after 500 ms on the main thread.
            if (item.isChanged) {
                item.isChanged = false

                // 변경사항이 있으면, 색깔 업데이트
                val changeColor =
                    if (item.up) Color.rgb(255, 192, 169) else Color.rgb(143, 217, 255)
                holderBackground.setBackgroundColor(changeColor)

                // 색깔 다시 원래대로 정상화
                Handler(Looper.getMainLooper())
                    .postDelayed({ holder.binding.holderBackground.setBackgroundColor(Color.rgb(33, 33, 33)) }, 500)
            }

            // The item is captured at bind time so the click reports the row as it was bound.
            val targetItem = getItem(position)

            holder.itemView.setOnClickListener {
                if (listener != null) {
                    listener!!.onItemClick(
                        it,
                        targetItem.coinName!!.replace(" / KRW", "")
                    )
                }
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class ProViewHolder(binding: SearchCoinProItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: SearchCoinProItemBinding

        init {
            this.binding = binding
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, item: String?)
    }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Copying gives the differ a distinct list instance, so resubmitting the same list after
     * changing it still gets diffed.
     */
    override fun submitList(list: List<ProHome>?) {
        // 리스트 복사본을 전달
        super.submitList(ArrayList(list))
    }

    companion object {
        /**
         * One formatter is shared by every instance of the adapter.
         */
        val priceFormat: DecimalFormat = DecimalFormat("###,###")
    }
}
