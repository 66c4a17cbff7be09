/*
 * Contract between a view and a reactive view model: state and effect streams go out, input
 * streams come in, and onCleared is the cleanup hook.
 */
package ma.lib.androidcomponents.viewmodel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface ReactiveViewModel<Input : Any, ViewState : Any, ViewEffect : Any> {
    fun viewState(): Observable<ViewState>
    fun viewEffects(): Observable<ViewEffect>
    fun processInputs(inputStreams: List<Observable<out Input>>): Disposable

    fun onCleared()
}
