/*
 * Picks the recycler item view model for one survey question from its type flags. It passes along
 * the counter text, the edit flag and the answer listener, and only the rating item also receives
 * the rating style.
 */
package nl.elmeno.thales.screen.survey

import ma.lib.androidcomponents.recycler.ItemViewModel

import nl.elmeno.thales.common.model.question.MultipleChoiceQuestion
import nl.elmeno.thales.common.model.question.OpenQuestion
import nl.elmeno.thales.common.model.question.Question
import nl.elmeno.thales.common.model.question.SliderQuestion

object SurveyViewModelFactory {

    fun create(
        question: Question,
        count: String,
        canEdit: Boolean,
        surveyRatingStyle: SurveyRatingStyle,
        listener: DidAnswerSurveyQuestionListener
    ): ItemViewModel<*, *>? {

        // Each branch needs both the flag and the matching subclass, and they are tried in order.
        // A question with no flag set, or whose flag disagrees with its class, yields null instead
        // of an item.
        return when {
            question.isMultipleChoice && question is MultipleChoiceQuestion -> {
                SurveyMultipleChoiceViewModel(question, count, canEdit, listener)
            }

            question.isOpenQuestion && question is OpenQuestion -> {
                SurveyOpenQuestionViewModel(question, count, canEdit, listener)
            }

            question.isRating && question is SliderQuestion -> {
                SurveyRatingViewModel(
                    question, count, canEdit, surveyRatingStyle, listener
                )
            }

            else -> null
        }
    }
}
