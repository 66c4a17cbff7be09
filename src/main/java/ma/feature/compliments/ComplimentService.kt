/*
 * Keeps compliments stored in the local database in step with the remote API and exposes the
 * current user's received and sent lists. Network calls take the first token value, run on the
 * injected scheduler, and write their results into the database. load() watches database queries
 * for the user's id and pushes each combined result into a behavior subject, which both public
 * streams map from. getComplimentById watches one stored compliment, fetches it when it is
 * missing, and marks it read when the user is its unread receiver.
 */
package ma.feature.compliments

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.realm.RealmResults
import io.realm.Sort
import java.util.concurrent.TimeUnit
import ma.lib.androidcomponents.database.Database
import ma.lib.core.Optional
import timber.log.Timber

class ComplimentService(private val myId: Observable<Optional<Int>>,
                        private val token: Observable<String>,
                        private val complimentApi: ComplimentApi,
                        private val database: Database,
                        private val scheduler: Scheduler = Schedulers.io()) {

    /**
     * Replays the latest lists to new subscribers, and stays empty until load() has emitted.
     */
    private val compliments = BehaviorSubject.create<MyCompliments>()
    val receivedCompliments = compliments.map { it.receivedCompliments }
            .observeOn(AndroidSchedulers.mainThread())!!

    val sentCompliments = compliments.map { it.sentCompliments }
            .observeOn(AndroidSchedulers.mainThread())!!

    /**
     * Fire-and-forget: the returned disposable is dropped, errors are only printed, and a success
     * is written straight to the database.
     */
    fun readCompliment(id: Int) {
        token.take(1)
                .singleOrError()
                .flatMap { complimentApi.readCompliment(it, id).subscribeOn(scheduler) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { it.printStackTrace() },
                        onSuccess = { database.updateData(it) }
                )
    }

    /**
     * Each emission pairs the compliment with the current user id. The stream stays silent until
     * the user id has emitted a non-null value.
     */
    fun getComplimentById(id: Int): Observable<Pair<Compliment, Int>> {
        return database.realm.where(Compliment::class.java)
                .equalTo("id", id)
                .findAll()
                .asFlowable()
                .toObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A missing record triggers a fetch. The live Realm results emit again once
                    // that fetch is saved, which lets the stream continue.
                    if (it.isEmpty()) {
                        readCompliment(id)
                    }
                }
                .flatMap { results -> results.first(null)?.let { Observable.just(it) } ?: Observable.empty() }
                .withLatestFrom(myId.flatMap { Observable.just(it.value ?: return@flatMap Observable.empty<Int>()) })
                .doOnNext {
                    // Only an unread compliment whose receiver is the current user is sent to the
                    // read endpoint.
                    if (!it.first.read && it.first.isReceiver(it.second)) {
                        readCompliment(it.first.id)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Errors reach the caller. On success, refresh() reloads both lists so the new compliment
     * shows up in the sent list.
     */
    fun sendCompliment(request: ComplimentRequest): Completable {
        return token.take(1)
                .singleOrError()
                .flatMapCompletable { complimentApi.giveCompliment(it, request) }
                .subscribeOn(scheduler)
                .doOnComplete { refresh() }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Zero means there has been no successful refresh yet, so the first load() always fetches.
     */
    private var latestUpdate: Long = 0
    private fun refresh() {
        // The time is stamped at the start of the request, not when it completes.
        latestUpdate = System.currentTimeMillis()
        token
                .take(1)
                .singleOrError()
                .flatMap { complimentApi.getMyCompliments(it) }
                .subscribeOn(scheduler)
                .subscribeBy(
                        onError = { latestUpdate = 0 }, // Will try update again on next load()
                        onSuccess = {
                            database.updateData(it.receivedCompliments + it.sentCompliments)
                        })
    }

    fun load(): Disposable {
        // For example, a refresh stamped at 10:00 is skipped by a load at 10:03 and repeated by a
        // load at 10:05.
        if (System.currentTimeMillis() - latestUpdate >= TimeUnit.MINUTES.toMillis(5)) {
            refresh()
        }
        // take(1) fixes the user id for the life of this subscription. The caller must dispose the
        // result to stop watching both queries.
        return myId.flatMap { optional -> (optional as? Optional.Present)?.value?.let { Observable.just(it) } ?: Observable.empty() }
                .take(1)
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap { id ->
                    Flowable.combineLatest(
                            database.realm.where(Compliment::class.java)
                                    .equalTo("receiver.id", id)
                                    .sort("date", Sort.DESCENDING)
                                    .findAll()
                                    .asFlowable(),
                            database.realm.where(Compliment::class.java)
                                    .equalTo("sender.id", id)
                                    .sort("date", Sort.DESCENDING)
                                    .findAll()
                                    .asFlowable(),

                            BiFunction<RealmResults<Compliment>, RealmResults<Compliment>, MyCompliments> { received, sent ->
                                MyCompliments(sent, received)
                            }
                    )
                }.subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { compliments.onNext(it) }
                )
    }
}
