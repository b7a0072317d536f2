/*
 * Feeds invitation-record rows to a RecyclerView from an ItemList of friend messages.
 * submitMessages replaces the list contents. onBindViewHolder looks up each row's message by the
 * holder's adapter position and pushes it into a data-bound item layout.
 */
package app.friend

import app.adapter.ItemList
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FriendMessageBaseBinding
import app.util2.hasAdapterPosition
import app.util2.inflateBinding
import com.symero.spi.model.FriendMessageModel
import app.adapter.BindingViewHolder
import playgame.free.win.dolphin.R

class InvitationRecordAdapter :
    RecyclerView.Adapter<BindingViewHolder<FriendMessageBaseBinding>>() {
    val messages = ItemList<FriendMessageModel>()

    override fun onBindViewHolder(
        holder: BindingViewHolder<FriendMessageBaseBinding>,
        position: Int
    ) {
        // Binds by the holder's current adapter position rather than the position argument.
        // Holders without a position are skipped.
        if (holder.hasAdapterPosition()) {
            val message = getItem(holder.adapterPosition)
            with(holder.binding) {
                setFriendMessage(message)
                // Applies the binding now so the row shows its message before it is measured.
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<FriendMessageBaseBinding> {
        return BindingViewHolder(
            parent.inflateBinding(
                R.layout.item_invitation_record
            )
        )
    }

    override fun getItemCount(): Int {
        // Row count always equals the ItemList size.
        return getMessageCount()
    }

    fun getItem(index: Int): FriendMessageModel? {
        return messages.getItem(index)
    }

    fun getMessageCount(): Int {
        return messages.size()
    }

    fun submitMessages(input: List<FriendMessageModel>?) {
        // Swaps in the new messages.
        messages.setItems(input)
    }
}
