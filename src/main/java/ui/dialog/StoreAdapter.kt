/*
 * Binds AnimalModel rows for a store list, combining each animal with one shared UnlockModel and a
 * price-progress list that is matched by position. Callers supply data through setAnimals,
 * setUnlock and setPrices, and register a callback with setOnPriceClick that fires when a row's
 * lock image is tapped. None of the setters notifies the adapter of changes.
 */
package ui.dialog

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symero.SymeRoApplication
import com.symero.spi.model.AnimalModel
import com.symero.spi.model.PriceIdxModel
import com.symero.spi.model.UnlockModel
import app.databinding.AnimalUnlockBinding
import app.adapter.BindingViewHolder
import app.adapter.ItemList
import playgame.free.win.dolphin.R
import app.util2.hasAdapterPosition
import app.util2.inflateBinding

class StoreAdapter : RecyclerView.Adapter<BindingViewHolder<*>>() {

    /**
     * Holds the animals; getItem and getCount both read from it.
     */
    private val itemList = ItemList<AnimalModel>()

    private var onItemClickListener: ((View, AnimalModel) -> Unit)? = null

    /**
     * Shared by every row and compared against each animal's level.
     */
    private var unlockModel: UnlockModel? = null

    /**
     * Entry i gives the progress for row i.
     */
    private var priceIdxList: List<PriceIdxModel>? = null

    private fun onItemClick(item: AnimalModel, view: View) {
        onItemClickListener?.invoke(view, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return parent.inflateBinding<AnimalUnlockBinding>(R.layout.item_store, false).run {
            BindingViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // Holders without a valid adapter position are skipped and keep whatever they showed
        // before.
        if (holder.hasAdapterPosition()) {
            // The item is looked up by the holder's adapter position rather than by the position
            // parameter.
            val item = holder.adapterPosition.let(::getItem)

            (holder.binding as AnimalUnlockBinding).apply {
                animal = item
                unlockModel = this@StoreAdapter.unlockModel
                // setPrices and setUnlock must have been called with non-null values
                // before the first bind, or the !! throws. Price entries match items by index, so
                // with 5 items and 3 entries, rows 3 and 4 show progress 0.
                progress = if (priceIdxList!!.size > holder.adapterPosition) {
                    priceIdxList!![holder.adapterPosition].priceIdx
                } else {
                    0
                }
                // SRC_IN paints the tint only where the image is opaque, so the animal's outline
                // is kept.
                animalImage.imageTintMode = PorterDuff.Mode.SRC_IN
                // Animals above the unlocked level are drawn as a black silhouette
                animalImage.imageTintList = if (item.level > this@StoreAdapter.unlockModel!!.unlockedLevel)
                    ColorStateList.valueOf(animalImage.context.resources.getColor(R.color.color_black))
                else
                    null
                // The listener is set again on each bind, so a recycled holder reports its current
                // item together with the tapped view.
                lockImage.setOnClickListener { v -> onItemClick(item, v) }
                SymeRoApplication.instance.apply {
                    // Each bind loads the same font asset again for five text views.
                    nameView.typeface =
                        Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
                    priceView.typeface =
                        Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
                    levelView.typeface =
                        Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
                    unlockView.typeface =
                        Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
                    tipView.typeface =
                        Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
                }

            }

        }
    }

    /**
     * The count comes from itemList's size through getCount.
     */
    override fun getItemCount(): Int = getCount()

    fun getItem(position: Int): AnimalModel = itemList.getItem(position)

    fun setOnPriceClick(onItemClickListener: ((View, AnimalModel) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setUnlock(unlockModel: UnlockModel?) {
        this.unlockModel = unlockModel

    }

    fun setPrices(priceIdxList: List<PriceIdxModel>?) {
        this.priceIdxList = priceIdxList
    }

    fun setAnimals(items: List<AnimalModel>) {
        itemList.setItems(items)
    }

    fun getCount(): Int {
        return itemList.size()
    }

}
