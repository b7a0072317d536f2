/*
 * Binds UserRanking rows into item_ranking layouts, keeping rows in an ItemList and giving every
 * row the same currencyUnit as its assetKey. Callers replace rows through submitList and must then
 * notify the adapter themselves, because submitList only hands the list to ItemList.
 */
package app.home.rankings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemList
import app.databinding.UserRankingBaseBinding
import app.adapter.BindingViewHolder
import app.util2.hasAdapterPosition
import app.util2.inflateBinding
import com.symero.spi.model.UserRanking
import playgame.free.win.dolphin.R

class RankingAdapter : RecyclerView.Adapter<BindingViewHolder<UserRankingBaseBinding>>() {

    val items = ItemList<UserRanking>()
    /**
     * Read at bind time for every row, so a change shows only after rows are bound again.
     */
    var currencyUnit: String? = null

    /**
     * Reads the row at the holder's current adapterPosition rather than the position argument, and
     * binds nothing when hasAdapterPosition returns false; executePendingBindings applies both
     * variables at once rather than on the next frame.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<UserRankingBaseBinding>, position: Int) {
        if (holder.hasAdapterPosition()) {
            val item = getItem(holder.adapterPosition)
            holder.binding.apply {
                userRanking = item
                assetKey = currencyUnit
            }.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return size()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BindingViewHolder<UserRankingBaseBinding> {
        return BindingViewHolder(
            parent.inflateBinding(
                R.layout.item_ranking
            )
        )
    }

    fun getItem(position: Int): UserRanking {
        return items.getItem(position)
    }

    fun submitList(list: MutableList<UserRanking>) {
        items.setItems(list)
    }

    fun size(): Int {
        return items.size()
    }
}
