/*
 * Shows a survey's closing text as a recycler row. bind only passes the stored string to the outro
 * layout's binding, which is registered through the nested SurveyOutroViewType.
 */
package nl.elmeno.thales.screen.survey

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.SurveyOutroTextBinding

class SurveyOutroViewModel(
        private val text: String
) : ItemViewModel<SurveyOutroViewModel, SurveyOutroTextBinding>() {

    override val itemViewType: ItemViewType<SurveyOutroViewModel, SurveyOutroTextBinding> get() {
        return SurveyOutroViewType
    }

    object SurveyOutroViewType : ItemViewType<SurveyOutroViewModel, SurveyOutroTextBinding>(R.layout.survey_outro_text)

    override fun bind(binding: SurveyOutroTextBinding, position: Int): SurveyOutroTextBinding {
        binding.text = text
        return binding
    }
}
