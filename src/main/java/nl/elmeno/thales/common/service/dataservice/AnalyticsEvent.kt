/*
 * Each enum constant pairs resource ids for an analytics category, action and integer value with
 * an event name and an argument key. The getters resolve those ids through a Context, and
 * getArguments builds the optional parameter Bundle.
 */
package nl.elmeno.thales.common.service.dataservice

import android.content.Context
import android.os.Bundle

import nl.elmeno.thales.R

enum class AnalyticsEvent(
    private val categoryId: Int,
    private val actionId: Int,
    private val valueId: Int,
    val eventName: String,
    private val identifierKey: String
) {

    NEWS_SHARE(
        R.string.screen_news_detail_share_category,
        R.string.screen_news_detail_share_action,
        R.integer.screen_news_detail_share_value,
        "news_share",
        "title"
    ),

    VACANCY_SHARE(
        R.string.screen_vacancy_detail_share_category,
        R.string.screen_vacancy_detail_share_action,
        R.integer.screen_vacancy_detail_share_value,
        "vacancy_share",
        "title"
    ),

    /**
     * Reuses the share category and share value resources, so it differs from VACANCY_SHARE only
     * in action and event name.
     */
    VACANCY_APPLY(
        R.string.screen_vacancy_detail_share_category,
        R.string.screen_vacancy_detail_apply_action,
        R.integer.screen_vacancy_detail_share_value,
        "vacancy_apply",
        "title"
    )

    ;

    fun getCategory(context: Context): String = context.getString(categoryId)

    fun getAction(context: Context): String = context.getString(actionId)

    /**
     * Reads an integer resource, so valueId must name an integer entry, not a string.
     */
    fun getValue(context: Context) = context.resources.getInteger(valueId)

    fun getArguments(itemName: String?): Bundle? {
        // Gives null instead of an empty Bundle: NEWS_SHARE with "Hello" yields a Bundle holding
        // title="Hello", while "" or null yields null.
        return if (identifierKey.isNotEmpty() && itemName != null && itemName.isNotEmpty()) {
            Bundle().apply {
                putString(identifierKey, itemName)
            }
        } else {
            null
        }
    }

}
