/*
 * A RecyclerView view holder whose item view is the binding's root; only this module can replace
 * the binding.
 */
package ma.lib.androidcomponents.recycler

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBindingViewHolder<T : ViewDataBinding> internal constructor(binding: T) :
    RecyclerView.ViewHolder(binding.root) {
    var binding: T = binding
        internal set
}
