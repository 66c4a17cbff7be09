/*
 * Read-only wrapper that exposes a Content item's poll fields and finds answers by selection or by
 * id.
 */
package nl.elmeno.thales.common.model

import io.realm.RealmList
import timber.log.Timber

class Poll(private val content: Content) {

    init {
        // The type check ignores case, and a mismatch is only logged, so the wrapper is still
        // built.
        if (!"poll".equals(content.type, true)) {
            Timber.e(IllegalArgumentException("Wrapping content of type ${content.type} in a Poll.class wrapper"))
        }
    }

    fun getAnswers(): RealmList<PollAnswer> {
        return content.answers
    }

    fun getUrl(): String {
        return content.url
    }

    fun getPollId(): Int {
        return content.pollId
    }

    fun getQuestion(): String {
        return content.question
    }

    fun getApiPath(): String {
        return content.apiPath
    }

    /**
     * Returns the first selected answer in list order, or null when none is selected or the list
     * is empty.
     */
    fun getSelectedAnswer(): PollAnswer? {
        for (answer in this.getAnswers()) {
            if (answer.isSelected()) {
                return answer
            }
        }

        return null
    }

    /**
     * Linear search; if ids repeat, the first match wins.
     */
    fun getAnswerWithId(answerId: Int): PollAnswer? {
        for (answer in this.getAnswers()) {
            if (answer.getAnswerId() == answerId) {
                return answer
            }
        }

        return null
    }
}
