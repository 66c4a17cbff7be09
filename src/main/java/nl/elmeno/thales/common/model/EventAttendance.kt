/*
 * Request body for an event attendance reply: true is serialized as 1 and false as 2, with
 * optional answers.
 */
package nl.elmeno.thales.common.model

import com.google.gson.annotations.SerializedName

class EventAttendance(
    attendance: Boolean,
    var answers: List<PostAnswer>?
) {

    @field:SerializedName("eventAttendance")
    var attendance = if (attendance) 1 else 2
}
