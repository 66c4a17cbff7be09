/*
 * Holds the shared analytics injector; assign it before reading it.
 */
package ma.lib.analytics

object AnalyticsDI {
    lateinit var injector: AnalyticsInjector
}
