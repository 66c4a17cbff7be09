/*
 * Wraps the analytics service that AnalyticsDI.injector exposes.
 */
package ma.lib.analytics

class AnalyticsInjector(val analyticsService: AnalyticsService) {
}
