/*
 * Turns a duration id into display text: -2 and -1 give fixed phrases, 0 means unlimited, 12 and
 * 24 read as years, and any other value is shown as that many months.
 */
package ma.feature.giveaways

import android.content.Context

fun durationPresentation(context: Context, durationId: Int): CharSequence = with(context) {
    when (durationId) {
        -2 -> resources.getQuantityString(R.plurals.years, 2, resources.getString(R.string.one_or_two))
        -1 -> resources.getString(R.string.one_time)
        0 -> resources.getString(R.string.unlimited)
        12 -> resources.getQuantityString(R.plurals.years, 1, 1.toString())
        24 -> resources.getQuantityString(R.plurals.years, 2, 2.toString())
        else -> resources.getQuantityString(R.plurals.months, durationId, durationId)
    }
}
