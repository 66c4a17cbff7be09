/*
 * A stateless singleton row that binds nothing and only takes up space. SurveyDetailActivity uses
 * it as filler between survey sections.
 */
package nl.elmeno.thales.screen.survey

import ma.lib.androidcomponents.recycler.ItemViewModel
import nl.elmeno.thales.databinding.ItemSpaceBinding

object SpaceModel : ItemViewModel<SpaceModel, ItemSpaceBinding>() {

    override val itemViewType = SpaceType()

    override fun bind(binding: ItemSpaceBinding, position: Int): ItemSpaceBinding {
        return binding
    }
}
