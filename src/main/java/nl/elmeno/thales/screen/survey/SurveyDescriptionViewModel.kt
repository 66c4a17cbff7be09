/*
 * List row that shows a survey's description. bind copies the string passed to the constructor
 * into the binding's text variable. The single view type object links the row to the
 * survey_description_text layout.
 */
package nl.elmeno.thales.screen.survey

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType
import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.SurveyDescriptionTextBinding

class SurveyDescriptionViewModel(private val text: String) : ItemViewModel<SurveyDescriptionViewModel, SurveyDescriptionTextBinding>() {

    override val itemViewType: ItemViewType<SurveyDescriptionViewModel, SurveyDescriptionTextBinding>
        get() = SurveyDescriptionViewType

    override fun bind(binding: SurveyDescriptionTextBinding, position: Int): SurveyDescriptionTextBinding {
        binding.text = text
        return binding
    }

    object SurveyDescriptionViewType : ItemViewType<SurveyDescriptionViewModel, SurveyDescriptionTextBinding>(R.layout.survey_description_text)
}
