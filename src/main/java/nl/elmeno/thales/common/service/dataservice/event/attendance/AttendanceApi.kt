/*
 * Sends a sign-up or sign-off for an event and emits the resulting event.
 */
package nl.elmeno.thales.common.service.dataservice.event.attendance

import io.reactivex.Observable
import nl.elmeno.thales.common.model.Event

interface AttendanceApi {
    fun setEventAttendance(signUp: Boolean, event: Event): Observable<Event>
}
