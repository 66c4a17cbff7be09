/*
 * List row with a switch for the survey's anonymous flag. While the survey can be edited, toggling
 * the switch updates the survey; otherwise the switch only shows the flag and is disabled.
 */
package nl.elmeno.thales.screen.survey

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType
import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.Survey
import nl.elmeno.thales.databinding.SurveyAnonymousBinding

class SurveyAnonymousViewModel(private val survey: Survey) : ItemViewModel<SurveyAnonymousViewModel, SurveyAnonymousBinding>() {
    /**
     * canEdit is read once when the model is built, so bind never sees a later change in whether
     * the survey can be edited.
     */
    private val canEdit = survey.canEdit()

    override val itemViewType: ItemViewType<SurveyAnonymousViewModel, SurveyAnonymousBinding>
        get() = SurveyAnonymousViewType

    override fun bind(binding: SurveyAnonymousBinding, position: Int): SurveyAnonymousBinding {
        // When editable the switch writes straight to the survey; its initial checked state is
        // set from the survey here.
        if (canEdit) {
            // Clearing the listener first stops a listener left on a recycled binding from firing
            // when isChecked is set just below.
            binding.anonymousSwitch.setOnCheckedChangeListener(null)
            binding.anonymousSwitch.isChecked = survey.isAnonymous
            binding.anonymousSwitch.setOnCheckedChangeListener { _, isChecked ->
                survey.setAnonymous(isChecked)
            }
        } else {
            binding.anonymousSwitch.isChecked = survey.isAnonymous
            // When the survey cannot be edited, no listener is set and the disabled switch only
            // shows the current value.
            binding.anonymousSwitch.isEnabled = false
        }
        return binding
    }

    object SurveyAnonymousViewType : ItemViewType<SurveyAnonymousViewModel, SurveyAnonymousBinding>(R.layout.survey_anonymous)
}
