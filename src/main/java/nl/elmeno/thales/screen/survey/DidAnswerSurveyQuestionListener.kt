/*
 * Callback for being told that a survey question was answered.
 */
package nl.elmeno.thales.screen.survey

interface DidAnswerSurveyQuestionListener {
    fun onDidAnswerSurveyQuestion()
}
