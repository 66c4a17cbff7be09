/*
 * Shows a list of item view models in a RecyclerView, where each model supplies its own
 * layout-backed view type. setItems records each distinct view type by its layout id and swaps in
 * the new list. By default it then diffs the old list against the new one with DiffUtil, so only
 * changed rows are notified. RecyclerView asks getItemViewType for a layout id, and
 * onCreateViewHolder looks that id up to inflate a binding. onBindViewHolder binds the item and,
 * when a click listener is set, wires clicks that report the holder's live position.
 */
package ma.lib.androidcomponents.recycler

import android.util.SparseArray
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class GenericRecyclerAdapter<T : ItemViewModel<*, *>> :
    RecyclerView.Adapter<DatabindViewholder<out ViewDataBinding>>() {

    private var currentItems: List<T> = emptyList()
    /**
     * Maps layout id to view type and is rebuilt on every setItems, so onCreateViewHolder only
     * finds types present in the latest list.
     */
    private var viewTypes = SparseArray<ItemViewType<*, *>>()

    var itemClickListener: ((Any, ViewDataBinding, Int) -> Unit)? = null

    val items: List<T>
        get() = currentItems

    fun setItems(items: List<T>) = setItems(items, true)

    fun setItems(
        items: List<T>,
        notifyDataSetChanged: Boolean = true
    ) {
        // Items that share a layout id collapse to one entry, and the last put wins.
        viewTypes = SparseArray<ItemViewType<*, *>>().apply {
            items.forEach {
                put(it.itemViewType.id, it.itemViewType)
            }
        }
        val oldItems = currentItems
        currentItems = items
        // When this is false, the caller must notify the adapter itself; otherwise the displayed
        // rows no longer match currentItems.
        if (notifyDataSetChanged) {
            dispatchDataSetChanged(items, oldItems)
        }
    }

    private fun dispatchDataSetChanged(newItems: List<T>, oldItems: List<T>) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // The identity check decides which rows move, insert or get removed, and the contents
            // check then decides whether a kept row is rebound.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val newItem = newItems[newItemPosition]
                val oldItem = oldItems[oldItemPosition]
                return oldItem.compareItem(newItem)
            }

            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].compareContent(newItems[newItemPosition])
        }).dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DatabindViewholder<out ViewDataBinding> =
        viewTypes[viewType].createViewHolder(parent)

    override fun onBindViewHolder(
        holder: DatabindViewholder<out ViewDataBinding>,
        position: Int
    ) {
        val item = currentItems[position]
        itemClickListener?.let {
            // Clicks report holder.adapterPosition at click time, not the position captured at
            // bind time, and they are dropped while the holder has no adapter position.
            val currentPositionListener: (Any, ViewDataBinding, Int) -> Unit =
                { clicked, clickedBinding, _ ->
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        it(clicked, clickedBinding, currentPosition)
                    }
                }
            item.itemViewType.attachClickListener(
                item, holder.binding, currentPositionListener, position
            )
        }
        // executePendingBindings applies the binding changes at once, so the row is correct before
        // it is drawn.
        item.itemViewType.bind(item, holder.binding, position).executePendingBindings()
    }

    override fun getItemCount() = currentItems.size

    override fun getItemViewType(position: Int): Int {
        return currentItems[position].itemViewType.id
    }
}
