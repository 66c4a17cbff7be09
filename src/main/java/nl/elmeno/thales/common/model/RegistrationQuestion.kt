/*
 * A Realm model for a question on an event's sign-up form. It implements all three question
 * interfaces at once. Which kind it is depends on how the type string compares with the
 * QuestionType constants. Event.canAccept reads isMandatory and myAnswer to block sign-up while a
 * required question is unanswered.
 */
package nl.elmeno.thales.common.model

import io.realm.RealmList
import io.realm.RealmObject
import nl.elmeno.thales.common.model.question.MultipleChoiceQuestion
import nl.elmeno.thales.common.model.question.OpenQuestion
import nl.elmeno.thales.common.model.question.QuestionType
import nl.elmeno.thales.common.model.question.SliderQuestion

/**
 * A question to answer when signing up for an event: multiple choice, open (up to maxChars) or rating.
 */
open class RegistrationQuestion(
    override var id: Int = 0,
    override var question: String = "",
    var type: String? = null,
    var mandatory: Boolean = false,
    override var maxChars: Int = 0,
    override var answers: RealmList<Answer> = RealmList(),
    override var myAnswer: String? = null
) : RealmObject(), MultipleChoiceQuestion, OpenQuestion, SliderQuestion {

    /**
     * A null type, or one that matches no constant, makes all three kind flags false.
     */
    override val isMultipleChoice: Boolean
        get() = type == QuestionType.MULTIPLE_CHOICE

    override val isOpenQuestion: Boolean
        get() = type == QuestionType.OPEN_QUESTION

    override val isRating: Boolean
        get() = type == QuestionType.SLIDER

    /**
     * Exposes the stored mandatory field under the interface's name.
     */
    override val isMandatory: Boolean
        get() = mandatory
}
