/*
 * Base RecyclerView adapter that holds a list of items and lets subclasses fill each row's
 * data-binding from one item. Assigning a new list redraws every row. Binding a row also sets a
 * click handler that passes the item, its binding and its position to onItemClickListener.
 */
package nl.elmeno.thales.common.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ma.lib.androidcomponents.recycler.DatabindViewholder

abstract class AbstractAdapter<T, D : ViewDataBinding> (initialItems: List<T>?) : RecyclerView.Adapter<DatabindViewholder<D>>() {
    var items: List<T> = initialItems ?: emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
        get() = field

    protected val offset: Int = 0

    var onItemClickListener: ((T, D, position: Int) -> Unit)? = null

    /**
     * The offset is subtracted and the result is floored at zero. With offset 0 and 3 items the
     * count is 3, and an empty list gives 0.
     */
    override fun getItemCount(): Int = (items.size - offset).let { if (it <= 0) 0 else it }

    protected abstract fun onBindItem(item: T, binding: D)

    override fun onBindViewHolder(holder: DatabindViewholder<D>, position: Int) {
        // The handler keeps the position from bind time and looks the item up again when the row
        // is tapped.
        holder.binding.root.setOnClickListener { _ ->
            onItemClickListener?.invoke(getItem(position), holder.binding, position)
        }
        onBindItem(getItem(position), holder.binding)
    }

    fun getItem(position: Int): T = items[position + offset]
}
