/*
 * Relays view inputs into one subject, turns them into results through a subclass transformer, and
 * splits each result into a view state stream and a one-shot effect stream.
 * initializeInputEmitters must run once before inputs matter: inputs pushed into the
 * PublishSubject earlier have no subscriber and are lost. onCleared clears the subscriptions
 * collected in rxSubs.
 */
package ma.lib.androidcomponents.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

abstract class AbstractReactiveViewModel<Input : Any, Result : Any, ViewState : Any, ViewEffect : Any>
: ReactiveViewModel<Input, ViewState, ViewEffect> {

    protected var rxSubs = CompositeDisposable()

    protected val inputEmitter: PublishSubject<Input> = PublishSubject.create()
    /**
     * The BehaviorSubject replays the latest state to a view that subscribes again, while effects
     * reach only the subscribers present when they are emitted.
     */
    protected val viewState: BehaviorSubject<ViewState> = BehaviorSubject.create()
    protected val viewEffects: PublishSubject<ViewEffect> = PublishSubject.create()

    override fun viewState(): Observable<ViewState> {
        return viewState
    }

    override fun viewEffects(): Observable<ViewEffect> {
        return viewEffects
    }

    /**
     * The caller owns the returned Disposable. An error in any input stream is logged and ends the
     * merge, but inputEmitter stays open.
     */
    override fun processInputs(inputStreams: List<Observable<out Input>>): Disposable {
        return Observable
                .merge(inputStreams)
                .subscribe({ inputEmitter.onNext(it) }, { Timber.e(it) })
    }

    override fun onCleared() {
        rxSubs.clear()
    }

    protected abstract fun initialViewState(): ViewState

    fun initializeInputEmitters() {
        viewState.onNext(initialViewState())

        // publish shares one inputToResult chain between both branches, so each input is
        // transformed once.
        val results = inputEmitter
                .doOnNext { Timber.d(" ${this.javaClass.name} ----- input " + it) }
                .compose(inputToResult())
                .doOnNext { Timber.d(" ${this.javaClass.name} ----- result " + it) }
                .publish()

        // subscribeBy also forwards errors, so an error in the result chain ends the viewState
        // subject.
        results.compose(resultToViewState()).also { rxSubs += it.subscribeBy(viewState) }
        results.compose(resultToViewEffect()).also { rxSubs += it.subscribeBy(viewEffects) }
        // autoConnect(0) connects at once, after both branches have subscribed, and its connection
        // is kept in rxSubs for clearing.
        results.autoConnect(0) { rxSubs += it }
    }

    protected abstract fun inputToResult(): ObservableTransformer<Input, out Result>

    protected abstract fun resultToViewState(): ObservableTransformer<Result, out ViewState>

    protected abstract fun resultToViewEffect(): ObservableTransformer<Result, out ViewEffect>
}
