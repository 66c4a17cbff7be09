/*
 * Links giveaway list rows to the giveaway_list_item layout and its generated binding.
 */
package ma.feature.giveaways.list

import ma.feature.giveaways.R
import ma.feature.giveaways.databinding.GiveawayListItemBinding
import ma.lib.androidcomponents.recycler.ItemViewType

object GiveawayType : ItemViewType<GiveawayViewModel, GiveawayListItemBinding>(R.layout.giveaway_list_item)
