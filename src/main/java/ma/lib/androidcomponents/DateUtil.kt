/*
 * Turns dates into Dutch display strings: relative ages such as hours ago, event time ranges for
 * lists and detail pages, and vacancy publication dates, and parses one fixed date-time text.
 * Explicit patterns go through one nl_NL format helper, relative texts come from string resources,
 * and same-day or same-year checks use Joda LocalDate in the default time zone.
 */
package ma.lib.androidcomponents

import android.content.Context
import android.text.format.DateFormat
import android.widget.TextView

import androidx.databinding.BindingAdapter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import nl.elmeno.strings.Strings

import org.joda.time.LocalDate
import org.joda.time.Period

/**
 * Utility class used for creating user friendly date/time strings
 */
object DateUtil {

    const val DAY_IN_HOURS = 24

    /**
     * Data binding adapter for the prettyDate attribute; a null date sets the text to empty.
     */
    @BindingAdapter("prettyDate")
    @JvmStatic
    fun prettyDate(textView: TextView, date: Date?) {
        textView.text = getPrettyTime(textView.context, date)
    }

    fun getPrettyTime(context: Context, date: Long): String {
        val now = System.currentTimeMillis()
        val duration = now - date
        // Joda fills only time fields from a millisecond duration, so hours holds the whole-hour
        // total; for example, 50 hours stays 50 rather than becoming 2 days and 2 hours.
        val period = Period(duration)
        // Checked from largest to smallest: 50 h gives the medium date, 30 h one day ago, 5 h five
        // hours ago, 90 min one hour ago and 45 s just now; a future date gives negative fields
        // and so just now.
        if (period.hours >= 2 * DAY_IN_HOURS) {
            return DateFormat.getMediumDateFormat(context).format(Date(date))
        } else if (period.hours >= 1 * DAY_IN_HOURS) {
            return context.getString(R.string.one_day_ago)
        } else if (period.hours >= 2) {
            return context.getString(R.string.hours_ago, period.hours)
        } else if (period.hours >= 1) {
            return context.getString(R.string.one_hour_ago)
        } else if (period.minutes >= 2) {
            return context.getString(R.string.minutes_ago, period.minutes)
        } else if (period.minutes >= 1) {
            return context.getString(R.string.one_minute_ago)
        }
        return context.getString(R.string.just_now)
    }

    fun getPrettyTime(context: Context, date: Date?): String {
        if (date == null) {
            return ""
        }
        return getPrettyTime(context, date.time)
    }

    /**
     * Creates a string to be used in a list of events
     */
    @JvmStatic
    fun getEventListItemTime(context: Context, startDate: Date?, endDate: Date?): String {
        return getEventTime(context, false, startDate, endDate)
    }

    /**
     * Creates the event time string, either detailed or short for a list
     */
    private fun getEventTime(context: Context, detailed: Boolean, startDate: Date?, endDate: Date?): String {
        // Branch order: no start gives an empty string, no end gives a single moment, the same day
        // gives one date with two times, and multi-day spans then take the detailed or the short
        // form.
        if (startDate == null) {
            return ""
        }

        if (endDate == null) {
            return context.getString(R.string.event_at,
                    format(startDate, "EEEE d MMMM yyyy"),
                    format(startDate, "HH:mm"))
        }

        if (isSameDay(startDate, endDate)) {
            return context.getString(R.string.event_from_to,
                    format(startDate, "EEEE d MMMM yyyy"),
                    format(startDate, "HH:mm"),
                    format(endDate, "HH:mm"))
        }

        // The detailed text spells out both full dates with their times; the short list text drops
        // the years when both ends share a year, and drops the times otherwise.
        if (detailed) {
            return context.getString(R.string.event_from_to_diffent_days_full,
                    Strings.capitalize(format(startDate, "EEEE d MMMM yyyy")),
                    format(startDate, "HH:mm"),
                    Strings.capitalize(format(endDate, "EEEE d MMMM yyyy")),
                    format(endDate, "HH:mm"))
        }

        return if (isSameYear(startDate, endDate)) {
            context.getString(R.string.event_from_to_diffent_days_short,
                    format(startDate, "EEEE d MMMM HH:mm"),
                    format(endDate, "EEEE d MMMM HH:mm"))
        } else context.getString(R.string.event_from_to_diffent_days_short,
                format(startDate, "EEEE d MMMM yyyy"),
                format(endDate, "EEEE d MMMM yyyy"))
    }

    /**
     * Always uses Dutch day and month names, whatever the device locale, with a new formatter for
     * each call.
     */
    private fun format(startDate: Date, dateSkeleton: String) =
            SimpleDateFormat(dateSkeleton, Locale("nl", "nl")).format(startDate)!!

    @JvmStatic
    fun getVacancyPubDate(context: Context?, pubDate: Date?): CharSequence {
        return if (pubDate == null)
            ""
        else
            format(pubDate, "d MMMM yyyy")
    }

    /**
     * Creates a string to be used on an event detail page
     */
    @JvmStatic
    fun getEventDetailTime(context: Context, startDate: Date?, endDate: Date?): String {
        return Strings.capitalize(getEventTime(context, true, startDate, endDate))
    }

    @JvmStatic
    fun isSameDay(first: Date, second: Date): Boolean {
        // Compares calendar dates in the default time zone, so 23:00 and 01:00 the next day count
        // as different days.
        return LocalDate(first.time) == LocalDate(second.time)
    }

    fun isSameYear(first: Date, second: Date): Boolean {
        val firstDate = LocalDate(first.time)
        val secondDate = LocalDate(second.time)
        return firstDate.year == secondDate.year
    }

    @Throws(ParseException::class)
    @JvmStatic
    fun dutchTimeStringToUnixTimestamp(time: String): Long {
        // Parses text in the form yyyy-MM-dd HH:mm:ss in the default time zone and returns epoch
        // milliseconds; text that does not match throws ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("NL", "nl"))
        return sdf.parse(time).time
    }


}
