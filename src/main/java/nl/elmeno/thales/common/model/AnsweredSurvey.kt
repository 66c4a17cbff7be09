/*
 * Holds a survey's answers and whether they are sent anonymously; the empty constructor leaves
 * both at their defaults.
 */
package nl.elmeno.thales.common.model

class AnsweredSurvey {
    var anonymous: Boolean = false
    var answers: List<PostAnswer> = emptyList()

    constructor()

    constructor(anonymous: Boolean, answers: List<PostAnswer>) {
        this.anonymous = anonymous
        this.answers = answers
    }
}
