/*
 * Binds a list of cash records into RecyclerView rows, one inflated data-binding layout per row.
 * Records live in an ItemList that supplies both the item count and the item at each position, and
 * every row also gets the same keyword as its status text. Callers fill it with setRecords and
 * setKeyword.
 */
package app.reward

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.databinding.AbstractCashRecordBinding
import app.adapter.ItemList
import app.util2.hasAdapterPosition
import app.util2.inflateBinding
import com.symero.spi.model.CashRecordModel
import playgame.free.win.dolphin.R

class CashRecordAdapter : RecyclerView.Adapter<BindingViewHolder<AbstractCashRecordBinding>>() {
    private var keyword: String? = null
    private val records = ItemList<CashRecordModel>()

    override fun onBindViewHolder(
        holder: BindingViewHolder<AbstractCashRecordBinding>,
        position: Int
    ) {
        // Binding reads holder.adapterPosition rather than the position argument, and skips the
        // row entirely when the holder has no current adapter position.
        if (holder.hasAdapterPosition()) {
            val record = getRecord(holder.adapterPosition)
            val binding = holder.binding
            binding.cashRecord = record
            binding.statusText = keyword
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<AbstractCashRecordBinding> {
        return BindingViewHolder(
            parent.inflateBinding(
                R.layout.item_cash_record
            ) as AbstractCashRecordBinding
        )
    }

    /**
     * Only stored here, so it shows on rows bound after this call.
     */
    fun setKeyword(str: String?) {
        this.keyword = str
    }

    override fun getItemCount(): Int {
        return getRecordCount()
    }

    fun getRecord(i: Int): CashRecordModel {
        return this.records.getItem(i)
    }

    fun getRecordCount(): Int {
        return this.records.size()
    }

    fun setRecords(list: List<CashRecordModel>?) {
        this.records.setItems(list)
    }
}
