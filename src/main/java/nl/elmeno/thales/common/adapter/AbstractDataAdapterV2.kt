/*
 * Adapter base over a nullable item list whose rows may use any data-binding type. Subclasses bind
 * each item together with its position. Replacing items does not notify the view, unlike
 * AbstractAdapter.
 */
package nl.elmeno.thales.common.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ma.lib.androidcomponents.recycler.DatabindViewholder

abstract class AbstractDataAdapterV2<T> (items: List<T>?) : RecyclerView.Adapter<DatabindViewholder<out ViewDataBinding>>() {

    var items: List<T>? = items
        get() = field
    var onItemClickListener: ((T, item: ViewDataBinding, position: Int) -> Unit)? = null


    protected abstract fun onBindItem(item: T, binding: ViewDataBinding, position: Int)


    override fun onBindViewHolder(holder: DatabindViewholder<out ViewDataBinding>, position: Int) {
        holder.binding.root.setOnClickListener { _ ->
            items?.get(position)?.let {
                onItemClickListener?.invoke(it, holder.binding, position)
            }
        }
        onBindItem(items!![position], holder.binding, position)
        // Runs the binding's pending updates right away, so the row shows the new values before it
        // is drawn.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound in that case.
        return items?.size ?: 0
    }

}
