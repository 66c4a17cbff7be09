/*
 * Sends tracking calls to Firebase Analytics: screen names set the current screen, events are
 * logged by name with their parameter bundle, and user properties become Firebase user properties.
 * News views are not reported.
 */
package ma.lib.analytics.firebase

import android.app.Activity
import android.content.Context
import android.provider.Settings

import com.google.firebase.analytics.FirebaseAnalytics

import ma.lib.analytics.AnalyticsEvent
import ma.lib.analytics.AnalyticsService
import ma.lib.analytics.UserProperties

class FirebaseAnalyticsService(context: Context) : AnalyticsService {
    private val analytics = FirebaseAnalytics.getInstance(context).also {
        // The device's Settings.Secure ANDROID_ID is set as the user id once, when the service is
        // built.
        it.setUserId(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
    }

    override fun trackView(activity: Activity?, screenName: String) {
        if (activity != null) {
            analytics.setCurrentScreen(activity, screenName, null)
        }
    }

    override fun trackEvent(event: AnalyticsEvent, itemName: String) {
        analytics.logEvent(event.eventName, event.getArguments(itemName))
    }

    override fun trackNewsView(id: Int) {
        // Not implemented
    }

    override var userProperties = UserProperties()
        set(value) {
            field = value
            // An empty age or office is not sent, so no call replaces what Firebase already holds
            // for it; loggedIn is always sent as yes or no.
            if (value.age.isNotEmpty()) {
                analytics.setUserProperty("age", value.age)
            }
            if (value.office.isNotEmpty()) {
                analytics.setUserProperty("office", value.office)
            }
            analytics.setUserProperty("loggedIn", if (value.loggedIn) "yes" else "no")
        }
}
