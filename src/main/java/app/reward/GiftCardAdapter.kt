/*
 * Shows a list of GiftCard items in a RecyclerView, each row inflated from the item_reward_token
 * layout through data binding. setItems replaces the backing ItemList, which getItemCount and
 * getItem read. A row click is passed up as that row's current adapter position through
 * onItemClickListener, and only while the holder still has a position.
 */
package app.reward

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GiftCardBinding
import app.adapter.ItemList
import app.util2.hasAdapterPosition
import app.util2.inflateBinding
import app.adapter.BindingViewHolder
import com.symero.spi.model.GiftCard
import playgame.free.win.dolphin.R

class GiftCardAdapter : RecyclerView.Adapter<BindingViewHolder<GiftCardBinding>>() {
    private val items = ItemList<GiftCard>()
    var onItemClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: BindingViewHolder<GiftCardBinding>, position: Int) {
        // Binds by the holder's current adapterPosition instead of the passed position and skips
        // rows that have none; executePendingBindings applies the new giftCard at once.
        if (holder.hasAdapterPosition()) {
            val realIndex = holder.adapterPosition
            val item = getItem(realIndex)
            val ib = holder.binding
            ib.giftCard = item
            ib.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<GiftCardBinding> {
        val binding =
            parent.inflateBinding<GiftCardBinding>(R.layout.item_reward_token)
        val holder = BindingViewHolder(binding)
        holder.itemView.setOnClickListener { v ->
            onItemClicked(holder, v)
        }
        return holder
    }

    /**
     * The listener is attached once per holder, so the position is read at click time and stays
     * correct after items move.
     */
    private fun onItemClicked(holder: BindingViewHolder<GiftCardBinding>, v: View?) {
        if (holder.hasAdapterPosition()) {
            onItemClickListener?.invoke(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = size

    fun getItem(p: Int): GiftCard {
        return items.getItem(p)
    }

    val size: Int get() = items.size()

    fun setItems(data: List<GiftCard>?) {
        items.setItems(data)
    }
}
