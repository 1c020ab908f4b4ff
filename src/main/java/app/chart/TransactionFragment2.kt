/*
 * Shows the stored trade history as a list that a dropdown filters by coin name. onCreateView
 * inflates and binds the layout, wires the spinner listener and gives the recycler view its layout
 * manager. Each onResume reads every record from the database off the main thread and reverses it.
 * It then builds the spinner items: sorted distinct names with "전부" at index 0. Finally it fills
 * the history adapter. The listener reads the transactions and historyList fields that onResume
 * sets, so filtering depends on that load having run.
 */
package app.chart

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HistoryAdapter
import app.trading.TransactionHistory
import app.ui.binding.SpinnerBinding
import com.kunize.cryptocurrency.R
import com.kunize.cryptocurrency.etc.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionFragment2 : Fragment() {
    //바인딩을 해야한다.
    lateinit var binding : SpinnerBinding

    //리스트 어댑터
    val historyAdapter = HistoryAdapter()
    //스피너 아이템
    lateinit var historyList : MutableList<String>
    /**
     * Starts empty so the emptiness checks work before the first load, and each onResume replaces
     * it with a new list.
     */
    var transactions  : List<TransactionHistory> = listOf()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_transaction_history, container, false)
        //레이아웃 바인딩
        binding = SpinnerBinding.bind(root)

        //스피너 아이템 선택 시 아래 아디템 변경
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Position 0 is always the "전부" entry added in onResume and shows every record.
                // Any other position is a coin name, so choosing "BTC" keeps only records whose
                // name equals "BTC".
                if (historyList[position] == "전부") {

                    if(transactions.isNotEmpty()){
                        historyAdapter.setItems(transactions as MutableList<TransactionHistory>)
                    }

                } else {

                    historyAdapter.setItems(transactions.filter {
                        it.name == historyList[position]
                    })

                }
                // Redraws the whole list after either branch.
                historyAdapter.notifyDataSetChanged()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                TODO("Not yet implemented")
            }

        }

        //리사이클러 뷰에 레이아웃 매니저 설정(중요 반드시 있어야 한다.)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)




        return binding.root
    }


    override fun onResume() {
        super.onResume()
        //데이터베이스 가져오기
        val db = AppDatabase.getDatabase(activity?.applicationContext!!)
        //뷰의 생명주기 스코프: 데이터베이스만 IO 스레드에서 읽고, 목록은 메인스레드에서 바꾼다
        viewLifecycleOwner.lifecycleScope.launch {


            //역순으로 뒤집기
            transactions = withContext(Dispatchers.IO) { db!!.transactionDao().getAll() }.reversed()




            //스피너에 설정할 아디템들 설정
            val temp = mutableSetOf<String>()
            // The set keeps each coin name once, and sorting orders the names. For example,
            // records named ETH, BTC and ETH give [BTC, ETH], then [전부, BTC, ETH] after the insert
            // at index 0.
            transactions.forEach {
                temp.add(it.name)
            }
            //sortedl을 이용해서 temp를 정렬 하고나서 toMutableList하는 이유는 temp의 요소수 변화에 대응하기 위함
            historyList = temp.sorted().toMutableList()

            //데이터 설정값 지정
            //스피너 아이템에 사용
            historyList.add(0, "전부")
            // toList hands the spinner a separate list, so later changes to historyList do not
            // reach the adapter.
            val spinnerAdapter = ArrayAdapter(
                requireActivity(),
                R.layout.item_spinner_pro,
                historyList.toList()
            )

            //스피너 어댑터
            withContext(Dispatchers.Main){
                binding.spinner.adapter = spinnerAdapter
            }
            Log.d("abc","${transactions}")
            // With no records the recycler view is given no adapter and stays blank.
            if(transactions.isNotEmpty()){
                historyAdapter.setItems(transactions as MutableList<TransactionHistory>)
                withContext(Dispatchers.Main){
                    binding.recyclerView.adapter = historyAdapter
                }

            }


        }
    }
}
