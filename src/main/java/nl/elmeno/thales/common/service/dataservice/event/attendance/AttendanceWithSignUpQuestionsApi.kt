/*
 * Sends attendance together with the event's stored answers. When isFree is true it sends a plain
 * EventAttendance request. Otherwise the request body also carries the event id and goes to the
 * payment endpoint. Either way the caller gets an Observable<Event>.
 */
package nl.elmeno.thales.common.service.dataservice.event.attendance

import io.reactivex.Observable
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.common.model.EventAttendance
import nl.elmeno.thales.common.model.EventAttendanceWithRedirect
import nl.elmeno.thales.common.service.ApiService

class AttendanceWithSignUpQuestionsApi(private val apiService: ApiService) : AttendanceApi {

    override fun setEventAttendance(signUp: Boolean, event: Event): Observable<Event> {
        return if (event.isFree) {
            val eventAttendance = EventAttendance(signUp, event.answers)
            apiService.setEventAttendance(event.id, eventAttendance)
        } else {
            val eventAttendance = EventAttendanceWithRedirect(event.id, signUp, event.answers)
            apiService.setEventAttendanceWithPayment(event.id, eventAttendance)
        }
    }
}
