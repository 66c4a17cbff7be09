/*
 * Serves events from the local Realm database and refreshes it from the server through ApiService.
 * fetchAll subscribes to the server's event list and passes each list it receives to
 * database.keepOnly and then database.updateData, so reads made later see the refreshed rows.
 * getEventById(Int) goes to the network only when the event is not stored yet, and eventsById
 * turns a live query into a stream of detached copies. Attendance changes go through the injected
 * AttendanceApi, and the event it returns is written back to the database.
 */
package nl.elmeno.thales.common.service.dataservice.event

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults
import io.realm.Sort
import ma.lib.androidcomponents.database.Database
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.common.service.ApiService
import nl.elmeno.thales.common.service.dataservice.event.attendance.AttendanceApi
import timber.log.Timber

class EventService(private val attendanceApi: AttendanceApi,
                   private val apiService: ApiService,
                   private val database: Database) {
    companion object {
        private val TAG = EventService::class.java.simpleName
    }

    /**
     * The query runs straight after fetchAll subscribes and does not wait for the server's result.
     * It sorts by myStatus and then by eventStartDate, both ascending.
     */
    fun getAll(): RealmResults<Event> {
        fetchAll()
        return database.realm.where(Event::class.java).sort(
                "myStatus", Sort.ASCENDING, "eventStartDate", Sort.ASCENDING).findAll()
    }

    // Retrieve from server, and persist retrieved data in Realm
    private fun fetchAll() {
        val observable = eventObservable()
        // A failed refresh is only logged, so callers of getAll never see the error.
        observable.subscribe({ data ->
            // Only keep ids in data
            database.keepOnly(data, Event::class.java)
            database.updateData(data)
        }, { it -> Timber.e(it) })
    }

    private fun eventObservable(): Observable<List<Event>> {
        return apiService.getAllEvents()
    }


    /**
     * With detached true you get a copyFromRealm copy that is no longer tied to Realm; with false
     * you get the managed object. Either way the result is null when no event has that id.
     */
    fun getEventById(id: Int, detached: Boolean): Event? {
        val event = database.realm.where(Event::class.java).equalTo("id",id).findFirst()
        if (detached && event != null) {
            return database.realm.copyFromRealm(event)
        }
        return event
    }

    /**
     * If the event is stored, it is returned at once. Otherwise the full list is fetched and
     * stored, then the first event with a matching id is emitted. If the list has no such id,
     * singleOrError fails with NoSuchElementException.
     */
    fun getEventById(id: Int): Single<Event> {
        val event = getEventById(id, true)
        if (event != null) {
            return Single.just(event)
        } else {
            val observable = eventObservable().observeOn(AndroidSchedulers.mainThread())
            return observable
                    .doOnNext { database.keepOnly(it, Event::class.java); database.updateData(it) }
                    .flatMapIterable { events -> events }
                    .filter { event -> event.id == id }
                    .take(1)
                    .singleOrError()
        }
    }

    /**
     * Example: if id 5 is not stored, a refresh starts and the live query first emits nothing.
     * Once the refresh writes event 5, the query emits a detached copy of it.
     */
    fun eventsById(id: Int): Flowable<Event> {
        if (getEventById(id, false) == null) {
            fetchAll() // Ensure cache is updated
        }
        val eventsById = database.realm.where(Event::class.java).equalTo("id",id).findAll()
        val flowable = eventsById.asFlowable().flatMap {
            val event: Event? = if (it.isNotEmpty()) it[0] else null
            if (event == null) Flowable.empty<Event>() else Flowable.just(database.realm.copyFromRealm(event))
        }
        return flowable
    }

    // Handle remote
    fun setEventAttendance(signUp: Boolean, event: Event): Observable<Event> {
        // The returned event is written on the main thread. Errors are logged and still reach the
        // subscriber.
        return attendanceApi.setEventAttendance(signUp, event)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { database.updateData(it) }
                .doOnError { error -> Timber.e(error, error.toString()) }
    }
}
