/*
 * Turns Event fields into display strings for event list rows, using the device's default locale.
 */
package nl.elmeno.thales.screen.event

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Locale

import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.Event

/**
 * The uppercase call binds only to the "full" string. The accepted-employees count is returned as
 * plain digits.
 */
internal fun Event.groupSize(context: Context) =
    if (hasPlacesAvailable()) acceptedEmployeesCount.toString() else context.getString(R.string.event_full)
        .uppercase(Locale.getDefault())

internal fun Event.formattedPrice(context: Context): String =
    if (isFree) context.getString(R.string.event_free) else formattedPrice

internal val Event.formattedDate: String
    get() {
        // A new formatter is made on each read, giving an abbreviated weekday and month.
        val sdf = SimpleDateFormat("EEE d MMM yyyy", Locale.getDefault())
        return sdf.format(eventStartDate)
    }

internal val Event.formattedTimes: String
    get() {
        val startTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(eventStartDate)
        val endTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(eventEndDate)
        // For example, start 09:00 and end 17:30 give "09:00-17:30".
        return "$startTime-$endTime"
    }
