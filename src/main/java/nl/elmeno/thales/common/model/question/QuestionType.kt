/*
 * String keys for question kinds; the slider kind's value is "rating".
 */
package nl.elmeno.thales.common.model.question

object QuestionType {
    const val MULTIPLE_CHOICE = "multipleChoice"
    const val OPEN_QUESTION = "openQuestion"
    const val SLIDER = "rating"
}
