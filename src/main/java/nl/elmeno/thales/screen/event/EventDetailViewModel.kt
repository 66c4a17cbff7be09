/*
 * Holds one event for a detail screen and turns attendance changes into result messages. The
 * service stream for eventId fills a subject that backs both event() and latest.
 * setEventAttendance sends the current event to the service, publishes an EventRegistrationResult,
 * then pushes the returned event. All subscriptions share one CompositeDisposable, which is
 * cleared in onCleared.
 */
package nl.elmeno.thales.screen.event

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.common.service.dataservice.event.EventService

/**
 * Display duration given to success messages; the error message gets null instead.
 */
private const val SUCCESS_MESSAGE_DURATION = 3000L

class EventDetailViewModel(val eventId: Int, val eventService: EventService) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Replays its latest event to each new subscriber, so a screen that subscribes after loading
     * still receives it.
     */
    private val event: BehaviorSubject<Event> = BehaviorSubject.create()

    val latest: Event?
        get() = event.value

    fun event(): Observable<Event> = event.hide()

    /**
     * Results emitted while nobody is subscribed are dropped, not replayed.
     */
    private val registrationResults: PublishSubject<EventRegistrationResult> = PublishSubject.create()

    fun registrationResults(): Observable<EventRegistrationResult> = registrationResults.hide()

    init {
        // Load errors are passed on to subscribers of event(); the subject then holds no value.
        compositeDisposable += eventService.eventsById(eventId)
            .subscribeBy(onError = { event.onError(it) }, onNext = { event.onNext(it) })
    }

    fun setEventAttendance(signUp: Boolean) {
        // Requires the event to have loaded first; does nothing otherwise.
        val current = event.value ?: return
        // Result messages read event.value before the returned event is pushed, so they carry the
        // previous event.
        compositeDisposable += eventService.setEventAttendance(signUp, current)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                registrationResults.onNext(
                    EventRegistrationResult(event.value!!, EventRegistrationMessage(R.string.event_join_error, it, null), null)
                )
            }, onNext = {
                if (signUp && it.isAccepted) {
                    // Accepted sign-up: publishes a success message with true, then the returned
                    // event; the early return skips the push below.
                    registrationResults.onNext(
                        EventRegistrationResult(event.value!!, EventRegistrationMessage(R.string.event_signup_success, null, SUCCESS_MESSAGE_DURATION), true)
                    )
                    event.onNext(it)
                    return@subscribeBy
                } else if (!signUp && it.isDeclined) {
                    registrationResults.onNext(
                        EventRegistrationResult(event.value!!, EventRegistrationMessage(R.string.event_signout_success, null, SUCCESS_MESSAGE_DURATION), false)
                    )
                }

                event.onNext(it)
            })
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
