/*
 * Describes one giveaway row and fills its views: the title as given, the duration formatted
 * through durationPresentation, and the cost as a pluralized credits string.
 */
package ma.feature.giveaways.list

import ma.feature.giveaways.R
import ma.feature.giveaways.databinding.GiveawayListItemBinding
import ma.feature.giveaways.durationPresentation
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType
import ma.lib.androidcomponents.view.context

data class GiveawayViewModel(val id: Int, val title: String, val duration: Int, val costInCredits: Int) : ItemViewModel<GiveawayViewModel , GiveawayListItemBinding>() {
    override val itemViewType: ItemViewType<GiveawayViewModel, GiveawayListItemBinding> = GiveawayType

    override fun bind(binding: GiveawayListItemBinding, position: Int): GiveawayListItemBinding {
        binding.title.text = title
        binding.description.text = durationPresentation(binding.context, duration)
        // costInCredits is passed twice, first to pick the plural form and then as the format
        // argument, so a cost of 1 uses the singular text showing 1.
        binding.cost.text = binding.root.resources.getQuantityString(R.plurals.credits, costInCredits, costInCredits)

        return binding
    }
}
