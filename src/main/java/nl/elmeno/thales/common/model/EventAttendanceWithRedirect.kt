/*
 * Attendance body coded like EventAttendance (true 1, false 2), plus a URL-encoded app link that
 * carries the event id.
 */
package nl.elmeno.thales.common.model

import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

class EventAttendanceWithRedirect(
    id: Int,
    attendance: Boolean,
    var answers: List<PostAnswer>?
) {

    /**
     * Encoded as a whole, so for id 5 the characters ":", "/", "?" and "=" all become percent
     * escapes.
     */
    var redirect: String = URLEncoder.encode("sample-app://event_payment_status?id=$id")

    @SerializedName("eventAttendance")
    var attendance = if (attendance) 1 else 2
}
