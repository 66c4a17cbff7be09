/*
 * Keeps surveys in the local Realm database in step with the API and posts answers back. Reads
 * come from the database. A refresh that replaces every stored survey runs at most once per five
 * minutes, timed by lastUpdate. A lookup by id falls back to that same refresh when the survey is
 * not stored.
 */
package nl.elmeno.thales.common.service.dataservice

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults
import io.realm.Sort
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import ma.lib.androidcomponents.database.Database
import nl.elmeno.thales.common.model.AnsweredSurvey
import nl.elmeno.thales.common.model.PostAnswer
import nl.elmeno.thales.common.model.Survey
import nl.elmeno.thales.common.model.question.Question
import nl.elmeno.thales.common.service.ApiService

class SurveyService(private val database: Database,
                    private val apiService: ApiService)
{
    /**
     * Time in milliseconds of the last successful fetch; it starts at 0, so the first getSurveys
     * call always fetches.
     */
    private var lastUpdate = 0L

    fun getSurveys(): RealmResults<Survey> {
        // getRemote only starts the request, so this returns what is stored now.
        getRemote()
        return database.realm
                .where(Survey::class.java)
                .findAll()
                .sort("dateTimestamp", Sort.DESCENDING)
    }

    private fun getRemote() {
        // The fetch is skipped when the gap is 300000 ms or less; a call 299999 ms after the last
        // fetch sends no request.
        if (System.currentTimeMillis() - lastUpdate <= TimeUnit.MINUTES.toMillis(5)) {
            return
        }

        // lastUpdate is set only when a list arrives, so after an error the next call tries again.
        surveyObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { lastUpdate = System.currentTimeMillis() }
            .subscribe({ surveys ->
                database.removeAllData(Survey::class.java)
                database.updateData(surveys)
            }, {
                Timber.e(it)
            })
    }

    fun getSurveyById(surveyId: Int): Single<Survey> {
        val realm = database.realm
        // A stored survey is returned as an unmanaged copy. Otherwise all surveys are fetched,
        // stored in place of the old ones and searched for the id. If the id is absent, take(1)
        // completes empty and singleOrError emits NoSuchElementException.
        return realm.where(Survey::class.java).equalTo("id", surveyId).findFirst()?.let { survey ->
            Single.just(realm.copyFromRealm(survey))
        } ?: surveyObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { lastUpdate = System.currentTimeMillis() }
            .doOnNext { surveys ->
                database.removeAllData(Survey::class.java)
                database.updateData(surveys)
            }.flatMapIterable { it }
            .filter { it.id == surveyId }
            .take(1)
            .singleOrError()
    }

    private fun surveyObservable(): Observable<out List<Survey>> = apiService.getSurveys()


    fun sendSurvey(survey: Survey): Observable<Survey> {
        val answers = ArrayList<PostAnswer>(survey.questions.size).apply {
            survey.questions.forEach { question ->
                question as Question
                // A question of any other type throws ClassCastException.
                add(PostAnswer(question))
            }
        }

        // Answers are marked anonymous only when the survey both allows anonymity and has
        // isAnonymous set. cache() lets the subscription below and the caller's share one request,
        // so the answers are posted once.
        val observable = apiService
                .sendSurvey(survey.id, AnsweredSurvey(survey.isAllowAnonymous && survey.isAnonymous, answers))
                .observeOn(AndroidSchedulers.mainThread())
                .cache()

        observable.subscribe({ updatedSurvey ->
            database.updateData(updatedSurvey)
        }, {
            Timber.e(it)
        })

        return observable
    }
}
