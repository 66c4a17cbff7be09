/*
 * Binds a recycler item that shows a question counter in the survey_counter layout, built from the
 * two constructor numbers.
 */
package nl.elmeno.thales.screen.survey

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.SurveyCounterBinding

class SurveyQuestionCounterViewModel(private val enumerator: Int, private val denominator: Int) :
    ItemViewModel<SurveyQuestionCounterViewModel, SurveyCounterBinding>() {

    object SurveyQuestionCounterViewType :
        ItemViewType<SurveyQuestionCounterViewModel, SurveyCounterBinding>(R.layout.survey_counter)

    override val itemViewType get() = SurveyQuestionCounterViewType

    override fun bind(binding: SurveyCounterBinding, position: Int): SurveyCounterBinding {
        // With enumerator 3 and denominator 10, the binding's count becomes "3 / 10".
        binding.count = "$enumerator / $denominator"
        return binding
    }
}
