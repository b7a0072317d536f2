package app.adapter

/**
 * The rows an adapter shows. It does not notify the adapter: callers do that after setItems.
 */
class ItemList<T> {
    private val items = ArrayList<T>()

    fun getItem(position: Int): T = items[position]

    /**
     * Replaces every row with a copy of [list]; null leaves the list empty.
     */
    fun setItems(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
    }

    fun size(): Int = items.size
}
