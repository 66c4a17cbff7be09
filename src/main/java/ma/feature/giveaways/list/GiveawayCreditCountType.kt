/*
 * Singleton view type tying credit-count rows to the giveaway_credits_count layout, returned as
 * itemViewType by every GiveawayCreditCountViewModel.
 */
package ma.feature.giveaways.list

import ma.feature.giveaways.R
import ma.feature.giveaways.databinding.GiveawayCreditsCountBinding
import ma.lib.androidcomponents.recycler.ItemViewType

internal object GiveawayCreditCountType : ItemViewType<GiveawayCreditCountViewModel, GiveawayCreditsCountBinding>(R.layout.giveaway_credits_count)
