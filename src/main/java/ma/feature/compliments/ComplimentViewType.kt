/*
 * Maps compliment presentation items onto the item_compliment layout for recycler lists.
 */
package ma.feature.compliments

import ma.feature.compliments.databinding.ItemComplimentBinding
import ma.lib.androidcomponents.recycler.ItemViewType

object ComplimentViewType : ItemViewType<ComplimentPresentation, ItemComplimentBinding>(R.layout.item_compliment)
