package nl.elmeno.thales.screen.search

import android.view.LayoutInflater
import android.view.ViewGroup

import ma.lib.androidcomponents.recycler.DatabindViewholder
import ma.lib.profile.Profile

import nl.elmeno.thales.common.adapter.AbstractAdapter
import nl.elmeno.thales.databinding.ItemColleagueBinding

/**
 * Rows show Profile items through ItemColleagueBinding, one holder type for every position.
 */
class ProfileAdapter(items: List<Profile>) : AbstractAdapter<Profile, ItemColleagueBinding>(items) {

    /**
     * Creates the desired ViewHolder class
     * [DatabindViewholder] for every item in the data set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabindViewholder<ItemColleagueBinding> {
        // Inflated against the parent, so layout params from the row's root are applied
        // against the RecyclerView; attaching is left to the RecyclerView.
        val binding = ItemColleagueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DatabindViewholder(binding)
    }

    /**
     * Called on bind after creating the Viewholders
     * @param item to display information for.
     * @param binding of the ViewHolder.
     */
    override fun onBindItem(item: Profile, binding: ItemColleagueBinding) {
        // Only the binding variable is set, so the layout's own expressions decide what each field
        // shows.
        binding.item = item
    }
}
