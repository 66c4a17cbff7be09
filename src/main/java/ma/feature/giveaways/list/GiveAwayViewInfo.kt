/*
 * Pairs the available points with the list rows, each an ItemViewModel of any type.
 */
package ma.feature.giveaways.list

import ma.lib.androidcomponents.recycler.ItemViewModel

data class GiveAwayViewInfo(val pointsAvailable: Int, val options: List<ItemViewModel<*, *>>)
