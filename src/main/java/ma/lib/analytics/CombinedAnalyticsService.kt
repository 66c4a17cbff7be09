/*
 * Fans every tracking call and user property change out to a list of services, in list order. On
 * construction it copies the first service's properties and pushes them to all, so every service
 * starts aligned. With an empty list, the properties stay at their defaults.
 */
package ma.lib.analytics

import android.app.Activity

class CombinedAnalyticsService(private val analyticsServices: List<AnalyticsService>) : AnalyticsService {

    override var userProperties: UserProperties = UserProperties()
        set(value) {
            analyticsServices.forEach {
                it.userProperties = value
            }
            field = value
        }

    init {
        if (analyticsServices.isNotEmpty()) {
            userProperties = analyticsServices.first().userProperties
        }
    }

    override fun trackView(activity: Activity?, screenName: String) {
        analyticsServices.forEach {
            it.trackView(activity, screenName)
        }
    }

    override fun trackEvent(event: AnalyticsEvent, itemName: String) {
        analyticsServices.forEach {
            it.trackEvent(event, itemName)
        }
    }

    override fun trackNewsView(id: Int) {
        analyticsServices.forEach {
            it.trackNewsView(id)
        }
    }
}
