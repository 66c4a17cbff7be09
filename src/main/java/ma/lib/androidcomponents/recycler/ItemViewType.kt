/*
 * Pairs a layout resource id with inflation and binding for one kind of row. The adapter calls
 * createViewHolder, which inflates through DataBindingUtil without attaching to the parent. It
 * then calls bind and attachClickListener, which cast the untyped view model and binding back to
 * VM and D before delegating to the view model.
 */
package ma.lib.androidcomponents.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class ItemViewType<VM : ItemViewModel<VM, D>, D : ViewDataBinding>(
    @LayoutRes val id: Int
) {

    fun createViewHolder(parent: ViewGroup): DatabindViewholder<D> =
        DatabindViewholder(inflate(parent))

    open fun inflate(parent: ViewGroup): D =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), id, parent, false)

    fun bind(
        viewModel: ItemViewModel<*, *>,
        binding: ViewDataBinding,
        position: Int
    ): ViewDataBinding {
        (viewModel as ItemViewModel<VM, D>).bind(binding as D, position)
        return binding
    }

    internal fun attachClickListener(
        viewModel: ItemViewModel<*, *>,
        binding: ViewDataBinding,
        listener: (Any, ViewDataBinding, Int) -> Unit,
        position: Int
    ) = (viewModel as ItemViewModel<VM, D>).attachClickListener(
        binding as D, listener, position
    )
}
