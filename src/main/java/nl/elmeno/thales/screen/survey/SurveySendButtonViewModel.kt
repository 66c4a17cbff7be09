/*
 * Drives the survey's send button item. The button is active only while every mandatory question
 * has a non-empty answer and no send has happened yet. Question view models call
 * onDidAnswerSurveyQuestion after answers change, and that re-checks against the last bound
 * binding. A click hands the survey to sendListener at most once.
 */
package nl.elmeno.thales.screen.survey

import android.view.View

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.Survey
import nl.elmeno.thales.databinding.SurveySendButtonBinding

class SurveySendButtonViewModel(
    private val survey: Survey,
    private val sendListener: SendListener?
) : ItemViewModel<SurveySendButtonViewModel, SurveySendButtonBinding>(), DidAnswerSurveyQuestionListener {

    private val clickListener = View.OnClickListener {

        // The state is checked again at click time. sent then stops any later clicks from sending
        // twice.
        if (!sent && verifySurveyInput() && sendListener != null) {
            sent = true
            it.setOnClickListener(null)
            // It is non-null here, because the listener is only attached in syncActive after bind
            // has stored a binding.
            binding!!.active = false
            sendListener.send(survey)
        }
    }

    private var sent: Boolean = false
    private var binding: SurveySendButtonBinding? = null

    object SurveySendButtonViewType :
        ItemViewType<SurveySendButtonViewModel, SurveySendButtonBinding>(R.layout.survey_send_button)

    override val itemViewType: ItemViewType<SurveySendButtonViewModel, SurveySendButtonBinding> get() = SurveySendButtonViewType

    override fun bind(binding: SurveySendButtonBinding, position: Int): SurveySendButtonBinding {
        this.binding = binding
        syncActive()
        return binding
    }

    private fun syncActive() {
        // Before the first bind there is no binding, so answer callbacks do nothing until bind
        // syncs the state.
        binding?.let {
            if (verifySurveyInput()) {
                it.root.setOnClickListener(clickListener)
                it.active = true
            } else {
                it.root.setOnClickListener(null)
                it.active = false
            }
        }
    }

    private fun verifySurveyInput(): Boolean {
        // Once sent, this is always false, so later syncs keep the button inactive and
        // unclickable.
        if (sent) return false

        survey.questions.forEach {
            if (it.isMandatory && it.myAnswer.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    override fun onDidAnswerSurveyQuestion() {
        syncActive()
    }

    interface SendListener {
        fun send(survey: Survey)
    }
}
