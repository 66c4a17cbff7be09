/*
 * Adds and removes calendar events through the Android calendar provider. Saving passes the
 * event's fields to whichever app handles an insert intent, so nothing is written until the user
 * confirms it there. Deleting needs both calendar permissions. It looks up the first undeleted
 * event whose title matches exactly and removes it directly through the content resolver.
 */
package ma.lib.androidcomponents.system

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.CalendarContract

import androidx.core.content.ContextCompat

/**
 * Start and end times go in as the begin and end extras, unchanged. A null description is put as a
 * null extra.
 */
fun Context.saveToCalendar(title: String, location: String, description: String?, startDate: Long, endDate: Long) {
    Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, title)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
        .putExtra(CalendarContract.Events.DESCRIPTION, description)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate)
        .apply {
            // If no app can handle the insert intent, the call does nothing instead of throwing.
            if (resolveActivity(packageManager) != null) {
                startActivity(this)
            }
        }
}

fun Context.deleteFromCalendar(title: String) {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {

            val eventId = findEventIdByTitle(title)

            // Zero is the lookup's not-found value, so no match means nothing is deleted.
            if (eventId != 0L) {
                val eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)

                contentResolver.delete(
                    eventUri, null, null
                )
            }
        }
}

private fun Context.findEventIdByTitle(title: String?): Long {
    var eventId: Long = 0

    val cursor = contentResolver.query(
        CalendarContract.Events.CONTENT_URI, null, null, null, null
    )

    // A null cursor ends the loop at once and the result is 0. Rows are read in provider order,
    // and the first match wins.
    while (cursor?.moveToNext() == true) {
        val id = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID))
        val eventTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
        val isDeleted = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DELETED))

        if (eventTitle != null && eventTitle == title) {
            // Rows flagged as deleted are skipped, so an event already removed is not matched
            // again.
            if (isDeleted != 1L) {
                eventId = id
                break
            }
        }
    }

    return eventId
}
