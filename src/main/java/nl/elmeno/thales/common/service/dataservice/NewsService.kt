/*
 * Keeps a local Realm cache of news in sync with the API and answers queries over it. Each refresh
 * request from getAllNews goes through a pipeline built in the constructor. The request is paired
 * with the latest refresh time and loading flag, and dropped unless it is forced or stale while
 * idle. It is then combined with the auth token to fetch news from that time. Results are written
 * to the database, the refresh time is advanced and saved to shared preferences, and items flagged
 * deleted are purged along with their likes.
 */
package nl.elmeno.thales.common.service.dataservice

import android.util.Pair

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.realm.RealmResults
import io.realm.Sort

import java.util.concurrent.TimeUnit

import ma.lib.androidcomponents.database.Database
import ma.lib.core.setup.DI

import nl.elmeno.thales.common.model.Like
import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.common.service.ApiService

import timber.log.Timber

class NewsService(private val database: Database, private val likeService: LikeService, private val apiService: ApiService) {

    companion object {
        private const val LAST_NEWS_UPDATE = "last_news_update"
    }

    private val requestRefresh = PublishSubject.create<Boolean>()
    private val lastRefresh = BehaviorSubject.create<Long>()
    private val isLoading = BehaviorSubject.createDefault(false)
    // Emits the last refresh time when a refresh is forced or the last one is at least half an hour old, unless already loading
    private val refreshFromTime = requestRefresh.withRefreshTimeAndLoadingState(lastRefresh, isLoading)
            .ifUpdateRequired()
            .map { (_, t, _) -> t }

    init {
        // An empty table seeds the time with 0, so the first request counts as stale and fetches
        // from time 0. Every later value is saved by the subscriber below.
        lastRefresh.onNext(if (database.realm.where(News::class.java).findAll().size > 0) DI.injector.sharedPreferences.getLong(LAST_NEWS_UPDATE, 0) else 0)
        lastRefresh.subscribeBy(
                onError = {},
                onNext = { DI.injector.sharedPreferences.edit().putLong(LAST_NEWS_UPDATE, it).apply() }
        )

        // Because the token is combined with combineLatest, a new token re-emits the last time and
        // fetches again without passing the staleness filter.
        refreshFromTime
                .tokenWithUpdateTime()
                .startLoading()
                .loadNews()
                .updateStore()
                .putLastUpdateTime()
                .removeOldData()
                .stopLoading()
                .subscribeBy(onError = { Timber.e(it) }, onNext = {})
    }

    /**
     * Each read also requests a non-forced refresh.
     */
    val allNews: RealmResults<News>
        get() = getAllNews(false)

    val favoriteNews: RealmResults<News>
        get() = database.realm.where(News::class.java)
                .equalTo("tags.my", true)
                .equalTo("deleted", false)
                .sort("date", Sort.DESCENDING).findAll()

    val loading: Observable<Boolean>
        get() = isLoading.hide()

    private fun Observable<Long>.tokenWithUpdateTime() = Observable.combineLatest(
            DI.injector.tokenStore.token,
            this,
            BiFunction<String, Long, Pair<String, Long>> { token, updated -> Pair(token, updated) })

    /**
     * A forced request skips the age check but is still dropped while a load is running. The
     * returned live results update when the pipeline writes.
     */
    fun getAllNews(forced: Boolean): RealmResults<News> {
        requestRefresh.onNext(forced)
        return database.realm.where(News::class.java)
                .equalTo("deleted", false)
                .sort("date", Sort.DESCENDING)
                .findAll()
    }

    private fun byId(id: Int) =
            database.realm.where(News::class.java).equalTo("id", id).findFirst()

    fun getNewsById(id: Int): Flowable<News>? = byId(id)?.asFlowable()

    /**
     * The inner return leaves the function, so the result is null only when no news has this id.
     */
    fun getNewsWithLike(id: Int): Flowable<Pair<News, Like>>? {
        return byId(id)?.let {
            val like = likeService.getLike(id)
            return Flowable.combineLatest(it.asFlowable(), like.asFlowable(),
                    BiFunction<News, Like, Pair<News, Like>> { a, b -> Pair(a, b) })
        }
    }

    /**
     * The receiver is in seconds. For example, stored 1000 and now 2800 gives 1800, which is at
     * least 1800, so it returns true.
     */
    private fun Long.isHalfHourAgo() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - this >= TimeUnit.MINUTES.toSeconds(30)

    fun getNewsForTagId(id: Int): RealmResults<News> {
        return database.realm.where(News::class.java)
                .equalTo("tags.id", id)
                .sort("date", Sort.DESCENDING).findAll()
    }

    fun deleteAllNews() {
        val all = database.realm.where(News::class.java).findAll()
        deleteResults(all)
    }

    /**
     * Stored times are compared as seconds, so a value in milliseconds would never look stale.
     */
    fun setLastUpdateTime(time: Long) {
        lastRefresh.onNext(time)
    }

    private fun deleteOldNews() {
        val all = database.realm.where(News::class.java).equalTo("deleted", true).findAll()
        deleteResults(all)
    }

    fun deleteInternalNews() {
        val all = database.realm.where(News::class.java).equalTo("internal", true).findAll()
        deleteResults(all)
    }

    /**
     * Likes are removed first, while the news objects are still valid for reading their ids. Both
     * deletions share one transaction.
     */
    private fun deleteResults(toDelete: RealmResults<News>) {
        val realm = database.realm
        realm.beginTransaction()
        for (news in toDelete) {
            likeService.getLikeNoCreate(news.id)?.deleteFromRealm()
        }
        toDelete.deleteAllFromRealm()
        realm.commitTransaction()
    }

    private fun Observable<Boolean>.withRefreshTimeAndLoadingState(
            timeOfLastRefresh: Observable<Long>,
            isLoading: Observable<Boolean>): Observable<Triple<Boolean, Long, Boolean>> {
        return withLatestFrom(timeOfLastRefresh, isLoading, Function3 { a: Boolean, b: Long, c: Boolean -> Triple(a, b, c) })
    }


    /**
     * Example: a non-forced request 10 minutes after a refresh is dropped. While loading, even
     * forced requests are dropped.
     */
    private fun Observable<Triple<Boolean, Long, Boolean>>.ifUpdateRequired() = filter { (requestIsForced, timeOfLastRefresh, loading) -> !loading && (requestIsForced || timeOfLastRefresh.isHalfHourAgo()) }

    private fun <T> Observable<T>.startLoading() = doOnNext { isLoading.onNext(true) }

    private fun <T> Observable<T>.stopLoading() = doOnNext { isLoading.onNext(false) }.doOnError { isLoading.onNext(false) }

    /**
     * switchMap cancels an in-flight fetch when a new time or token arrives. Failures become an
     * empty list so the pipeline keeps running.
     */
    private fun Observable<Pair<String, Long>>.loadNews() = switchMap { pair ->
        apiService.getExternalNews(pair.second)
                .doOnError { Timber.e(it) }
                .doOnError { if (ApiService.isTokenError(it)) DI.injector.tokenStore.refresh() }
                .onErrorReturn { emptyList() }
    }


    private fun Observable<List<News>>.updateStore() = doOnNext { list ->
        database.updateData(list)
    }

    /**
     * Only a non-empty result moves the time forward, so an empty or failed fetch leaves the data
     * stale and the next request retries.
     */
    private fun Observable<List<News>>.putLastUpdateTime() = doOnNext { items ->
        if (items.isNotEmpty()) {
            lastRefresh.onNext(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
        }
    }

    /**
     * This runs after updateStore, so items the server just marked deleted are purged.
     */
    private fun Observable<List<News>>.removeOldData() = doOnNext { items ->
        if (items.isNotEmpty()) {
            deleteOldNews()
        }
    }
}
