/*
 * Adds subscribeBy, which subscribes to an Observable and forwards every next, error and
 * completion signal to an Observer such as a Subject.
 */
@file:JvmName("ReactiveViewModelKt")

package ma.lib.androidcomponents.viewmodel

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Returns the subscription's Disposable, and the Observer's own onSubscribe is never called.
 */
fun <T : Any> Observable<T>.subscribeBy(observer: Observer<T>): Disposable = this
        .subscribe({ observer.onNext(it) },
                { observer.onError(it) },
                { observer.onComplete() })
