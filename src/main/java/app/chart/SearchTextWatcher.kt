/*
 * Filters the coin adapter on each search-text change, then posts a ScrollToTopRunnable for the
 * fragment to the main looper 200 ms later.
 */
package app.chart

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import app.adapter.NumberFormats

class SearchTextWatcher(
	private val adapter: NumberFormats,
	private val fragment: HomeFragment,
) : TextWatcher {
	
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		// Runs on every edit with the whole current text, not only the range given by start and
		// count.
		adapter.getFilter().filter(s)
		
		// 검색 후 RecyclerView 상단으로 스크롤
		Handler(Looper.getMainLooper()).postDelayed(ScrollToTopRunnable(fragment), 200)
	}
	
	override fun afterTextChanged(s: Editable?) {}
	
}
