/*
 * Keeps the giveaway list as a loading, error or content state, maps the credit stream into the
 * same states, and sends giveaway requests. Both API calls use only the first token emitted and
 * run on the injected scheduler. The list is fetched only when a subscriber arrives and no list
 * has loaded yet. After a successful request, the returned credit count is passed to
 * updateCredits.
 */
package ma.feature.giveaways

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import ma.lib.core.Content
import ma.lib.core.LCE
import ma.lib.core.LCError
import ma.lib.core.Loading
import ma.lib.core.Optional

class GiveawayService(
    private val token: Observable<String>,
    private val credit: Observable<Optional<Int>>,
    private val giveawayApi: GiveawayApi,
    private val updateCredits: (Int) -> Unit,
    private val scheduler: Scheduler = Schedulers.io()
) {

    /**
     * Holds the latest list state and replays it to each new subscriber; it starts with no value,
     * so the first subscription starts a load.
     */
    private val state = BehaviorSubject.create<LCE<List<Giveaway>>>()

    /**
     * Emits Loading as soon as the token is subscribed to, then Content or LCError from one API
     * call; a token stream that completes without a value ends as an error.
     */
    private fun refresh() {
        token
            .doOnSubscribe { state.onNext(Loading()) }
            .take(1)
            .singleOrError()
            .flatMap { giveawayApi.getGiveaways(it) }
            .subscribeOn(scheduler)
            .doOnError { it.printStackTrace() }
            .subscribeBy(
                onError = { state.onNext(LCError(it)) },
                onSuccess = { state.onNext(Content(it)) }
            )
    }

    fun credits(): Observable<LCE<Int>> =
        credit.map {
            when (it) {
                is Optional.Present -> Content(it.value)
                else -> Loading()
            }
        }

    fun giveaways(observeOn: Scheduler = AndroidSchedulers.mainThread()): Observable<LCE<List<Giveaway>>> =
        state.doOnSubscribe {
            // Load on first subscription, or retry after a failed load
            val value = state.value
            if (value == null || value is LCError) refresh()
        }
            .observeOn(observeOn)

    /**
     * Only Content emissions get through; first throws if no giveaway has this id, which ends the
     * stream with an error.
     */
    fun findById(id: Int): Observable<Giveaway> = giveaways()
        .flatMap { if (it is Content) Observable.just(it.value) else Observable.empty() }
        .map { list ->
            list.first { it.id == id }
        }
        .distinctUntilChanged()

    fun requestGiveaway(
        request: GiveawayRequest,
        observeOn: Scheduler = AndroidSchedulers.mainThread()
    ): Single<GiveawayRequestResponse> = token
        .take(1)
        .singleOrError()
        .flatMap { token ->
            giveawayApi.requestGiveaway(
                token,
                request = request.toGiveawayApiRequest()
            )
        }
        .subscribeOn(scheduler)
        .observeOn(observeOn)
        .doOnSuccess { updateCredits(it.credits) }
}
