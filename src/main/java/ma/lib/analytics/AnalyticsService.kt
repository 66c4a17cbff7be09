package ma.lib.analytics

import android.app.Activity

/**
 * Implementations may ignore calls they do not support; a null activity may be skipped.
 */
interface AnalyticsService {
    /**
     * Track a screen within the app
     * @param activity to report
     */
    fun trackView(activity: Activity?, screenName: String)

    /**
     * Track an event within the app
     * @param event to report
     * @param itemName the name of the item (optional)
     */
    fun trackEvent(event: AnalyticsEvent, itemName: String)

    /**
     * Track a news item view
     * @param id of the news item to report
     */
    fun trackNewsView(id: Int)

    /**
     * Set user properties that should be included with each "track" action
     */
    var userProperties: UserProperties
}
