/*
 * Shows a list of Profile thumbnails. It inflates one ItemProfileThumbBinding per row and gives
 * the profile to the binding's item variable, so the layout's binding expressions display it. Row
 * clicks are handled by AbstractAdapter.
 */
package nl.elmeno.thales.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ma.lib.androidcomponents.recycler.DatabindViewholder
import ma.lib.profile.Profile
import nl.elmeno.thales.databinding.ItemProfileThumbBinding

class ProfileThumbAdapter(items: List<Profile>) : AbstractAdapter<Profile, ItemProfileThumbBinding>(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabindViewholder<ItemProfileThumbBinding> {
        val binding = ItemProfileThumbBinding.inflate(LayoutInflater.from(parent.context))
        return DatabindViewholder(binding)
    }

    override fun onBindItem(item: Profile, binding: ItemProfileThumbBinding) {
        binding.item = item
    }

}
