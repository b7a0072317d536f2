/*
 * Shows DolphinRuleModel entries in a RecyclerView: the rows are kept in an ItemList, and each row
 * inflates a data-binding layout and binds one rule to it.
 */
package app.dolphin.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DolphinRuleItemBinding
import app.util2.hasAdapterPosition
import app.util2.inflateBinding
import com.symero.spi.model.DolphinRuleModel
import app.adapter.ItemList
import app.adapter.BindingViewHolder
import playgame.free.win.dolphin.R

class DolphinRuleAdapter : RecyclerView.Adapter<BindingViewHolder<DolphinRuleItemBinding>>() {
	
	private val items = ItemList<DolphinRuleModel>()
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<DolphinRuleItemBinding> {
		return BindingViewHolder(parent.inflateBinding<DolphinRuleItemBinding>(R.layout.item_dolphin_rule))
	}
	
	override fun onBindViewHolder(holder: BindingViewHolder<DolphinRuleItemBinding>, position: Int) {
		// Binding is skipped when the holder has no adapter position. Otherwise the model is read
		// by adapterPosition, not by the position argument.
		if (!holder.hasAdapterPosition()) return
		val model = getItem(holder.adapterPosition)
		holder.binding.apply {
			setRule(model)
			// Flushes the binding now, so the row shows the new rule during this bind pass and not
			// on a later frame.
			executePendingBindings()
		}
	}
	
	override fun getItemCount(): Int = items.size()
	
	fun getItem(position: Int): DolphinRuleModel = items.getItem(position)
	
	fun setItems(list: List<DolphinRuleModel>?) = items.setItems(list)
	
	/**
	 * Returns the same count as getItemCount.
	 */
	fun size(): Int = items.size()
	
}
