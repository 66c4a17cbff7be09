package nl.elmeno.thales.common.model

import nl.elmeno.thales.common.model.question.Question

/**
 * The answer to one question as it is sent to the api; answer is null for an unanswered question.
 */
class PostAnswer(question: Question) {
    /**
     * Both values are copied when the object is built, so later edits to the question do not
     * change it.
     */
    val questionId: Int = question.id
    val answer: String? = question.myAnswer
}
