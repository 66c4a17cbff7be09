/*
 * Sends a poll reply to the API and, once it succeeds, records the new selection in the local
 * Realm database. It then rebuilds the poll from its stored content. On failure the caller gets
 * back the poll it passed in.
 */
package nl.elmeno.thales.common.service

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ma.lib.androidcomponents.database.Database
import nl.elmeno.thales.common.model.Content
import nl.elmeno.thales.common.model.Poll
import nl.elmeno.thales.common.model.PollAnswer
import timber.log.Timber

class PollService(private val apiService: ApiService, private val database: Database) {

    fun setSelectedAnswerForPoll(poll: Poll, selected: PollAnswer): Observable<Poll> {
        // The reply's result is ignored, and saveAnswer runs on the main thread. Any error,
        // including one thrown by saveAnswer, is logged and replaced by the unchanged poll, so
        // subscribers never receive an error.
        return apiService.replyToPoll(poll.getApiPath(), selected.answerId)
                .observeOn(AndroidSchedulers.mainThread())
                .map { _ -> saveAnswer(poll, selected) }
                .doOnError { Timber.e(it) }
                .onErrorReturn { poll }
    }

    private fun saveAnswer(poll: Poll, selected: PollAnswer): Poll {
        val realm = database.realm
        // The old answer is copied as unselected and the new one as selected. previouslySelected
        // may be null, and then only the new answer is written.
        val previouslySelected = PollAnswer.copyWithSelected(poll.getSelectedAnswer(), false)
        val selectedCopy = PollAnswer.copyWithSelected(selected, true)

        realm.beginTransaction()
        previouslySelected?.apply(realm::copyToRealmOrUpdate)
        realm.copyToRealmOrUpdate(selectedCopy!!)

        realm.commitTransaction()
        // Content is queried after the commit, so the rebuilt Poll reflects both writes. The !!
        // throws if no Content has this pollId, and onErrorReturn turns that into the original
        // poll.
        val content = realm.where(Content::class.java).equalTo("pollId", poll.getPollId()).findFirst()!!
        return Poll(content)
    }

}
