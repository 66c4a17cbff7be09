/*
 * Binds a recycler item for the survey_separator layout. It carries no data, and bind returns the
 * binding untouched, so the item shows only what the layout itself holds.
 */
package nl.elmeno.thales.screen.survey

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.SurveySeparatorBinding

class SurveySeparatorViewModel : ItemViewModel<SurveySeparatorViewModel, SurveySeparatorBinding>() {

    object SurveySeparatorViewType :
        ItemViewType<SurveySeparatorViewModel, SurveySeparatorBinding>(R.layout.survey_separator)

    override val itemViewType get() = SurveySeparatorViewType

    override fun bind(binding: SurveySeparatorBinding, position: Int): SurveySeparatorBinding {
        return binding
    }
}
