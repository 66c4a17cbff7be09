/*
 * Shared question contract: three kind flags, question text, a mandatory flag and a writable
 * myAnswer, which may be null.
 */
package nl.elmeno.thales.common.model.question

interface Question {
    val id: Int
    val isMultipleChoice: Boolean
    val isOpenQuestion: Boolean
    val isRating: Boolean
    val question: String
    val isMandatory: Boolean
    var myAnswer: String?
}
