/*
 * Timber tree that sends logs at or above the threshold, WARN by default, to Crashlytics:
 * non-empty messages become log lines and throwables are recorded as exceptions.
 */
package nl.elmeno.log

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class CrashlyticsTree(private val minPriorityLevel: Int = Log.WARN) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority >= minPriorityLevel) {
            if (message.isNotEmpty()) {
                // A null tag shows as "---", e.g. "--- >>> failed".
                FirebaseCrashlytics.getInstance().log("${tag ?: "---"} >>> $message")
            }
            t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }
}
