/*
 * Ties the space row model to the item_space layout and adds no behaviour of its own.
 */
package nl.elmeno.thales.screen.survey

import ma.lib.androidcomponents.recycler.ItemViewType
import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.ItemSpaceBinding

class SpaceType :
        ItemViewType<SpaceModel, ItemSpaceBinding>(R.layout.item_space) {
}
