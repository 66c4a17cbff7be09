/*
 * Base class for a list row: each subclass names its view type and fills its binding. Plain
 * equality drives both diff checks unless a subclass overrides them. The default click handler
 * reports the whole row together with the bind-time position.
 */
package ma.lib.androidcomponents.recycler

import android.view.View
import androidx.databinding.ViewDataBinding

abstract class ItemViewModel<VM : ItemViewModel<VM, D>, D : ViewDataBinding> {

    abstract val itemViewType: ItemViewType<VM, D>

    abstract fun bind(binding: D, position: Int): D

    open fun compareItem(other: ItemViewModel<*, *>) = this == other

    open fun compareContent(other: ItemViewModel<*, *>) = this == other

    open fun attachClickListener(
        binding: D,
        listener: (Any, ViewDataBinding, Int) -> Unit,
        position: Int
    ) = binding.root.setOnClickListener { listener.invoke(this, binding, position) }
}
