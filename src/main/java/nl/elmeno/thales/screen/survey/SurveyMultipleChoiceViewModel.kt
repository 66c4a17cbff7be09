/*
 * Renders one multiple-choice survey question as a recycler row and inflates its answer options
 * into a container on each bind. The selection lives in the question object. bind reads myAnswer
 * to mark the chosen option, and when editing is allowed, a click writes the option id back to
 * myAnswer and notifies the listener.
 */
package nl.elmeno.thales.screen.survey

import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.question.MultipleChoiceQuestion
import nl.elmeno.thales.databinding.SurveyMultipleChoiceContainerBinding
import nl.elmeno.thales.databinding.SurveyMultipleChoiceItemBinding

class SurveyMultipleChoiceViewModel(
        private val surveyQuestion: MultipleChoiceQuestion,
        private val count: String,
        private val canEdit: Boolean,
        private val listener: DidAnswerSurveyQuestionListener
) : ItemViewModel<SurveyMultipleChoiceViewModel, SurveyMultipleChoiceContainerBinding>() {

    override val itemViewType: ItemViewType<SurveyMultipleChoiceViewModel, SurveyMultipleChoiceContainerBinding> get() {
        return SurveyMultipleChoiceViewType
    }

    private object SurveyMultipleChoiceViewType : ItemViewType<SurveyMultipleChoiceViewModel, SurveyMultipleChoiceContainerBinding>(
            R.layout.survey_multiple_choice_container
    )

    /**
     * The first two children of pollContainer belong to the container layout, and option views are
     * added after them.
     */
    private val fixedViewCount = 2

    override fun bind(binding: SurveyMultipleChoiceContainerBinding, position: Int): SurveyMultipleChoiceContainerBinding {
        binding.question = surveyQuestion.question
        binding.count = count

        // A recycled row still holds the options of its previous bind. For example, 2 fixed
        // children plus 4 old options gives a childCount of 6, and 4 views are removed starting at
        // index 2.
        if (binding.pollContainer.childCount > fixedViewCount) {
            binding.pollContainer.removeViews(fixedViewCount, binding.pollContainer.childCount - fixedViewCount)
        }

        // A missing answer becomes -1, so no option matches. A non-numeric myAnswer makes toInt
        // throw.
        val answer = surveyQuestion.myAnswer?.toInt() ?: -1
        surveyQuestion.answers.forEach { edition ->
            val itemBinding = SurveyMultipleChoiceItemBinding.inflate(
                    LayoutInflater.from(binding.root.context), binding.pollContainer, false
            )
            itemBinding.answer = edition
            itemBinding.selected = edition.id == answer
            if (canEdit) {
                // Every option child is deselected before this one is selected, so at most one
                // option shows as chosen.
                itemBinding.root.setOnClickListener { view ->
                    for (i in fixedViewCount until binding.pollContainer.childCount) {
                        val otherBinding = DataBindingUtil.findBinding<SurveyMultipleChoiceItemBinding>(binding.pollContainer.getChildAt(i))
                        otherBinding?.selected = false
                    }
                    itemBinding.selected = true

                    surveyQuestion.myAnswer = "${edition.id}"
                    listener.onDidAnswerSurveyQuestion()
                }
            }
            binding.pollContainer.addView(itemBinding.root)
        }
        return binding
    }
}
