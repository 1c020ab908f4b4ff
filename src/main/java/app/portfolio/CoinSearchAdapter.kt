/*
 * A RecyclerView adapter that lists coin names and filters them by case-insensitive substring.
 * setNames only stores the full list; rows appear once a filter run publishes into filteredNames
 * and calls notifyDataSetChanged. A click reports the row's position in the filtered list.
 */
package app.portfolio

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProHomeItemBinding
import com.kunize.cryptocurrency.R
import java.util.Locale

class CoinSearchAdapter : RecyclerView.Adapter<CoinSearchAdapter.ProHomeViewHolder>(), Filterable {

    var filteredNames: List<String> = ArrayList()
    private var allNames: List<String> = ArrayList()

    fun setNames(names: List<String>) {
        allNames = names
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProHomeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_coin_item, parent, false)
        return ProHomeViewHolder(ProHomeItemBinding.bind(view))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProHomeViewHolder, position: Int) {
        val name = filteredNames[position]
        holder.binding.textView24.text = name

        holder.itemView.setOnClickListener {
            // The position is an index into filteredNames, not allNames.
            listener?.onItemClick(it, position)
        }
    }

    override fun getItemCount(): Int {
        return filteredNames.size
    }

    override fun getFilter(): Filter {
        // Each call returns a new filter object.
        return ItemFilter()
    }

    private inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterString = constraint.toString().lowercase(Locale.getDefault())
            val results = FilterResults()

            // An empty query returns allNames itself rather than a copy.
            val filteredList = if (filterString.isEmpty()) {
                // If no filter is applied, return all items
                allNames
            } else {
                // Filter by name
                allNames.filter { name-> name.lowercase(Locale.getDefault()).contains(filterString) }
            }

            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // After the cast the whole list is redrawn, since no finer change notice is sent.
            filteredNames = results.values as MutableList<String>
            notifyDataSetChanged()
        }
    }

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class ProHomeViewHolder(val binding: ProHomeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
