/*
 * Analytics service that ignores events and screen views and only reports news views, posting the
 * article id with the current token to the tracking API.
 */
package nl.elmeno.thales

import android.app.Activity

import io.reactivex.schedulers.Schedulers

import ma.lib.analytics.AnalyticsEvent
import ma.lib.analytics.AnalyticsService
import ma.lib.analytics.UserProperties
import ma.lib.core.setup.DI

class CustomAnalyticsService(private val newsTrackingApi: NewsTrackingApi) : AnalyticsService {

    override var userProperties = UserProperties()

    override fun trackEvent(event: AnalyticsEvent, itemName: String) {}
    override fun trackView(activity: Activity?, screenName: String) {}

    override fun trackNewsView(id: Int) {
        // Only the first emitted token is used, and both success and errors are swallowed.
        DI.injector.tokenStore.token.take(1)
            .flatMapCompletable { newsTrackingApi.trackNewsView(it, id) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }
}
