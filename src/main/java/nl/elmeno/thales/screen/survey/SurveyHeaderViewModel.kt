/*
 * Header row for a survey in the detail list. It binds the survey as the model of the header
 * layout, the same binding class SurveyAdapter uses for its header row.
 */
package nl.elmeno.thales.screen.survey

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType
import nl.elmeno.thales.common.model.Survey
import nl.elmeno.thales.databinding.ViewSurveyListHeaderBinding

internal class SurveyHeaderViewModel(val survey: Survey) : ItemViewModel<SurveyHeaderViewModel, ViewSurveyListHeaderBinding>() {

    override val itemViewType: ItemViewType<SurveyHeaderViewModel, ViewSurveyListHeaderBinding>
        get() = SurveyHeaderViewType

    override fun bind(binding: ViewSurveyListHeaderBinding, position: Int): ViewSurveyListHeaderBinding {
        binding.model = survey
        return binding
    }
}
