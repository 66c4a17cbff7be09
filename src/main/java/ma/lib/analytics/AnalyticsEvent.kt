/*
 * Lists the tracked analytics events, each with a category, action, value and event name, and
 * builds the parameter bundle that goes with one.
 */
package ma.lib.analytics

import android.os.Bundle

enum class AnalyticsEvent(val category: String, val action: String, val value: Int, val eventName: String, private val identifierKey: String) {
    NEWS_SHARE(ScreenNewsDetailShareCategory, ScreenNewsDetailShareAction, ScreenNewsDetailShareValue, "news_share", "name"),
    VACANCY_SHARE(ScreenVacancyDetailShareCategory, ScreenVacancyDetailShareAction, ScreenVacancyDetailShareValue, "vacancy_share", "name"),
    VACANCY_APPLY(ScreenVacancyDetailShareCategory, ScreenVacancyDetailApplyAction, ScreenVacancyDetailShareValue, "vacancy_apply", "name");

    fun getArguments(itemName: String): Bundle? {
        val arguments = Bundle()
        // An empty key or item name yields null instead of a bundle holding an empty string.
        if (identifierKey.isEmpty() || itemName.isEmpty()) {
            return null
        }
        arguments.putString(identifierKey, itemName)
        return arguments
    }
}
