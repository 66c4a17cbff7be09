/*
 * Builds the list rows for an event screen from user inputs and loaded events. Inputs pushed into
 * inputEmitter are folded by scan into a State, and each State is mapped to a ViewState whose rows
 * come from grouping events by status. The result is held in a BehaviorSubject. Subscribing
 * through viewState() starts loading events from EventService, and processInputs feeds UI input
 * streams into the same subject.
 */
package nl.elmeno.thales.screen.event

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.core.entity.ResText
import ma.lib.core.entity.Text
import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.common.service.dataservice.event.EventService
import org.joda.time.LocalDate

class EventListViewModel(
        val eventService: EventService
) : ViewModel() {

    private val rxSubs = CompositeDisposable()

    internal var eventSub: Disposable? = null
    internal val inputEmitter = PublishSubject.create<Input>()
    private val viewState = BehaviorSubject.create<ViewState>()
    private val viewEffects = PublishSubject.create<ViewEffect>()

    init {

        // Subscribed in init, scan emits the seed State() first, so the subject holds a view state
        // before any input. Each input then copies the previous state, changing only its own
        // fields.
        val state: Observable<State> = inputEmitter
                .scan(State()) { s, input ->
                    when (input) {
                        is Events -> s.copy(loading = false, items = input.items) // new data has arrived, so loading is done
                        is Search -> s.copy(search = input.search)
                        is ToggleSearch -> s.copy(isSearching = input.enabled)
                    }
                }

        val viewState: Observable<ViewState> = state
                .map {
                    // The search term is applied only while searching is enabled, so a term left
                    // over after search is toggled off filters nothing.
                    ViewState(
                            it.isSearching,
                            it.loading,
                            createViews(it.items, if (it.isSearching) it.search else null)
                    )
                }

        // Results are relayed into the BehaviorSubject so that late subscribers get the latest
        // view state; the subscription lives in rxSubs until onCleared.
        rxSubs += viewState.subscribeBy(
                onNext = { this.viewState.onNext(it) }
        )
    }

    private fun createViews(allItems: List<Event>, searchTerm: String?): List<ItemViewModel<*, *>> {

        val items: List<Event> =
                if (searchTerm.isNullOrBlank()) {
                    allItems
                } else {
                    allItems.filter {
                        // This is a case-insensitive substring match, so "yoga" matches "Morning
                        // Yoga".
                        it.title.contains(searchTerm, ignoreCase = true)
                    }
                }

        if (items.isEmpty()) {
            return emptyList()
        }

        // Status 3 is waiting for payment, 1 is accepted, 0 is available and 2 is declined. Events
        // with any other status appear in no section.
        val byStatus: Map<Int, List<Event>> = items.groupBy { it.myStatus }

        // First event with unlimited seats, otherwise the event with the most places remaining (earliest date on a tie)
        val eventToBook: Event? =
                byStatus[0]?.run {
                    firstOrNull { it.hasUnlimitedSeats() } ?: sortedBy { it.eventStartDate }.maxBy { it.placesRemaining }
                }

        val header = listOfNotNull(eventToBook?.let { EventTextOverImageHeader(it) })

        val waitingForPaymentItems = createSection(byStatus[3], ResText(R.string.event_waiting_for_payment))
        val bookedItems = createSection(byStatus[1], ResText(R.string.event_accepted))
        val availableEventItems = createByDate(byStatus[0], eventToBook)
        val declinedItems = createSection(byStatus[2], ResText(R.string.event_declined))

        // The highlighted event comes first, then the sections in a fixed order. Sections with no
        // events add nothing.
        return header + waitingForPaymentItems + bookedItems + availableEventItems + declinedItems
    }

    private fun createSection(items: List<Event>?, sectionTitle: Text): List<ItemViewModel<*, *>> {
        return if (items.isNullOrEmpty()) {
            emptyList()
        } else {
            listOf<ItemViewModel<*, *>>(EventListSectionHeader(sectionTitle)) +
                    items.map {
                        EventTextLeftOfImageItem(it)
                    }
        }
    }

    private fun createByDate(items: List<Event>?, highlight: Event?): List<ItemViewModel<*, *>> {
        return if (items.isNullOrEmpty()) {
            emptyList()
        } else {
            mutableListOf<ItemViewModel<*, *>>().apply {
                // One section per day: events on the same day at different times share a header.
                items
                        .groupBy { LocalDate(it.eventStartDate.time) }
                        .toSortedMap()
                        .forEach { (_, sectionItems: List<Event>) ->
                            if ((sectionItems - highlight).isNotEmpty()) {
                                // The highlighted event is already shown as the header. A day
                                // whose only event is that one is skipped, so no empty day header
                                // is added.
                                add(EventListSectionHeader(sectionItems.first().eventStartDate))
                                sectionItems
                                        .filterNot { it == highlight }
                                        .map( ::EventTextLeftOfImageItem )
                                        .forEach(::add)
                            }
                        }
            }
        }
    }

    fun viewState(): Observable<ViewState> {
        return viewState
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Any earlier load is disposed before a new one starts, so resubscribing never
                    // leaves two feeds emitting Events.
                    eventSub?.dispose()
                    eventSub = eventService.getAll().asFlowable()
                            .subscribeBy(
                                    onNext = { inputEmitter.onNext(Events(it)) }
                            )
                }
                .doOnDispose {
                    // Loading stops when the screen unsubscribes from the view state.
                    eventSub?.dispose()
                }
    }

    fun viewEffects(): Observable<ViewEffect> {
        return viewEffects.observeOn(AndroidSchedulers.mainThread())
    }

    fun processInputs(vararg inputStreams: Observable<out Input>): Disposable {
        // An error from any stream terminates inputEmitter, and later inputs are then dropped. The
        // caller owns the returned Disposable.
        return Observable.mergeArray<Input>(*inputStreams)
                .subscribe({ inputEmitter.onNext(it) }, { inputEmitter.onError(it) })
    }

    override fun onCleared() {
        // This disposes the state chain built in init.
        rxSubs.clear()
    }
}
