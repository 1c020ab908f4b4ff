/*
 * Fills a CoinSearchAdapter with the names passed in, shows them in a vertical RecyclerView and
 * re-runs the adapter's filter after every text change. A tap returns the name at that position in
 * filteredNames, the list as it is currently filtered, so the result matches the row the user saw.
 */
package com.kunize.cryptocurrency

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.portfolio.CoinSearchAdapter
import app.ui.binding.CoordinatorBinding

/**
 * Easy mode's coin search: the names come under the "coin" extra and are filtered as the user
 * types; the tapped name goes back under "coin_sel" with RESULT_OK.
 */
class SearchCoinActivity : AppCompatActivity() {
    lateinit var binding: CoordinatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorBinding.inflate(layoutInflater)
        setContentView(binding.coordinator)

        val adapter = CoinSearchAdapter()
        // A missing extra gives an empty list rather than null.
        adapter.setNames(intent.getStringArrayExtra("coin")?.toList() ?: ArrayList())
        adapter.setOnItemClickListener(object : CoinSearchAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                setResult(RESULT_OK, Intent().putExtra("coin_sel", adapter.filteredNames[position]))
                finish()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.editText.doAfterTextChanged { adapter.filter.filter(it.toString()) }
        // An empty query lists every name.
        adapter.filter.filter("")
    }
}
