/*
 * Turns an incoming push payload into an Intent for the screen that shows the item it refers to.
 * Each enum entry carries feature flags, preference and API keys, channel resources, and dataKey,
 * the string resource that names the payload key holding the item id. The companion createIntent
 * methods try the entries in declaration order and return the first Intent that is not null. An
 * entry produces an Intent only when the shared extractItemId helpers find a non-negative id under
 * that entry's key. The helpers accept either a JSON object or a Bundle.
 */
package nl.elmeno.thales.common.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import nl.elmeno.thales.R
import nl.elmeno.thales.screen.event.EventDetailActivity
import nl.elmeno.thales.screen.home.news.NewsDetailActivity
import nl.elmeno.thales.screen.survey.SurveyDetailActivity
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import ma.lib.androidcomponents.navigation.Compliment
import ma.lib.androidcomponents.navigation.Intents

/**
 * NotificationUtil copies these values into each channel's lockscreenVisibility.
 */
private const val VISIBILITY_PRIVATE = 0 // Same as Notification.VISIBILITY_PRIVATE
private const val VISIBILITY_PUBLIC = 1 // Same as Notification.VISIBILITY_PUBLIC // show this notification on all lockscreens

/**
 * channelId, channelName and dataKey are string resource ids, resolved in this code with
 * Context.getString. apiFieldKey is a literal string.
 */
enum class PushNotification constructor(val isNeedsLoggedInUser: Boolean,
                                        val isFeatureEnabled: Boolean,
                                        val isEnabledByDefault: Boolean,
                                        val preferenceKey : Int,
                                        val apiFieldKey : String,
                                        val channelId : Int,
                                        val channelName : Int,
                                        val dataKey : Int,
                                        val lockScreenVisibility : Int) {
    /**
     * NEWS does not need a logged-in user and opens NewsDetailActivity with the id under the extra
     * "news id".
     */
    NEWS(false, true, true, R.string.pref_notify_key, "fields[pushFavoriteNews]", R.string.notification_channel_news_id, R.string.notification_channel_news,
            R.string.notification_channel_news_data_key, VISIBILITY_PUBLIC) {
        // Example: if dataKey resolves to k and the payload is {k: "42"}, optString gives "42",
        // which becomes the id 42 in the extra.
        override fun createIntent(context: Context?, data: JSONObject): Intent? {
            context ?: return null
            val itemId = extractItemId(context, data)
            // A missing, non-numeric or negative id returns null, so the companion goes on to the
            // next entry.
            if (itemId != null && itemId >= 0) {
                val intent = Intent(context, NewsDetailActivity::class.java)
                intent.putExtra("news id", itemId)
                return intent
            }
            return null
        }

        override fun createIntent(context: Context?, data: Bundle?): Intent? {
            context ?: return null
            val itemId = extractItemId(context, data)
            if (itemId != null && itemId >= 0) {
                val intent = Intent(context, NewsDetailActivity::class.java)
                intent.putExtra("news id", itemId)
                return intent
            }
            return null
        }
    },

    /**
     * EVENTS opens EventDetailActivity with the id under the extra "eventId", and its channel is
     * private on the lock screen.
     */
    EVENTS(true, true, true, R.string.pref_notify_activities_key, "fields[pushEvents]", R.string.notification_channel_activities_id, R.string.notification_channel_activities,
            R.string.notification_channel_activities_data_key, VISIBILITY_PRIVATE){

        override fun createIntent(context: Context?, data: JSONObject): Intent? {
            context ?: return null
            val itemId = extractItemId(context, data)
            if (itemId != null && itemId >= 0) {
                val intent = Intent(context, EventDetailActivity::class.java)
                intent.putExtra("eventId", itemId)
                return intent
            }
            return null
        }

        override fun createIntent(context: Context?, data: Bundle?): Intent? {
            context ?: return null
            val itemId = extractItemId(context, data)
            if (itemId != null && itemId >= 0) {
                val intent = Intent(context, EventDetailActivity::class.java)
                intent.putExtra("eventId", itemId)
                return intent
            }
            return null
        }
    },

    /**
     * SURVEYS opens SurveyDetailActivity with the id under the extra "surveyId".
     */
    SURVEYS(true, true, true, R.string.pref_notify_survey_key, "fields[pushSurveys]", R.string.notification_channel_surveys_id, R.string.notification_channel_surveys,
            R.string.notification_channel_surveys_data_key, VISIBILITY_PUBLIC){
        override fun createIntent(context: Context?, data: JSONObject): Intent? {
            context ?: return null
            val itemId = extractItemId(context, data)
            if (itemId != null && itemId >= 0) {
                val intent = Intent(context, SurveyDetailActivity::class.java)
                intent.putExtra("surveyId", itemId)
                return intent
            }
            return null
        }

        override fun createIntent(context: Context?, data: Bundle?): Intent? {
            context ?: return null
            val itemId = extractItemId(context, data)
            if (itemId != null && itemId >= 0) {
                val intent = Intent(context, SurveyDetailActivity::class.java)
                intent.putExtra("surveyId", itemId)
                return intent
            }
            return null
        }
    },

    /**
     * COMPLIMENTS builds its Intent through Intents.compliment with a Compliment that wraps the
     * id, not through an activity class of its own.
     */
    COMPLIMENTS(true, true, true, 0, "", R.string.notification_channel_compliments_id, R.string.notification_channel_compliments,
            R.string.notification_channel_compliments_data_key, VISIBILITY_PRIVATE) {
        override fun createIntent(context: Context?, data: JSONObject): Intent? {
            context ?: return null
            val itemId = extractItemId(context, data)
            if (itemId != null && itemId >= 0) {
                return Intents.compliment(context, Compliment(itemId))
            }
            return null
        }

        override fun createIntent(context: Context?, data: Bundle?): Intent? {
            // This is the only Bundle override that checks data for null itself. In the others a
            // null Bundle reaches extractItemId, which returns null for it.
            if (context != null && data != null) {
                val itemId = extractItemId(context, data)
                if (itemId != null && itemId >= 0) {
                    return Intents.compliment(context, Compliment(itemId))
                }
            }
            return null
        }
    };

    companion object {
        /**
         * The payload's JSON sits as a string under "data". Malformed JSON, or a missing "data"
         * entry, gives null instead of throwing.
         */
        fun createIntent(context: Context?, data: Map<String, String>?): Intent? {
            if (context != null && data != null) {
                try {
                    val dataJson = JSONObject(data["data"])
                    // Declaration order decides ties. For example, a payload with valid ids under
                    // both the news key and the events key opens the news screen.
                    for (item in values()) {
                        val intent = item.createIntent(context, dataJson)
                        if (intent != null) {
                            return intent
                        }
                    }
                } catch (e: JSONException) {
                } catch (e: NullPointerException) {
                    //If the notification's data doesn't contain anything this will get thrown. This can be ignored
                }
            }
            return null
        }

        /**
         * Bundles are tried in the same first-match order. A bundle in which no entry finds an id
         * gives null.
         */
        fun createIntent(context: Context?, data: Bundle?): Intent? {
            if (context != null && data != null) {
                for (item in values()) {
                    val intent = item.createIntent(context, data)
                    if (intent != null) {
                        return intent
                    }
                }
            }
            return null
        }
    }

    //Need to use a nullable Integer, otherwise the caller won't know if a proper integer could be extracted
    protected fun extractItemId(context: Context?, data: JSONObject?): Int? {
        // optString returns an empty string for a missing key, and toIntOrNull then gives null.
        // Example: {k: 7} becomes "7" and then 7, while {k: "7.5"} or {k: "abc"} gives null.
        if (context != null && data != null) {
            Timber.d("Data = " + data)
            val key = context.getString(dataKey)
            Timber.d("key = " + key)
            Timber.d("value = " + data.optString(key))
            val itemId = data.optString(context.getString(dataKey))?.toIntOrNull()
            Timber.i("ItemId = " + itemId)
            return itemId
        }
        return null
    }
    /**
     * The lookup has three steps. First getInt(key, -1) is tried; a value stored as a String is
     * not returned by getInt, so it falls to the default. Then the value is parsed as a string.
     * Last, a JSON string under "data" is searched. Example: {k: "12"} gives -1, then 12. {"data":
     * "{k:3}"} gives -1, then null, then 3.
     */
    protected fun extractItemId(context: Context?, data: Bundle?): Int? {
        if (context != null && data != null) {
            val key = context.getString(dataKey)
            var itemId: Int? = data.getInt(key, -1)
            // If not found go and look for String
            if (itemId == -1) {
                itemId = data.getString(key)?.toIntOrNull()
            }
            if (itemId == null || itemId < 0) {
                //in case we have a data array, hunt in the data array for the id
                itemId = getIdFromBiggerBundle(data, key)
            }
            return itemId
        }
        return null
    }

    //Looks for the id in the JSON string stored under "data" in the bundle
    protected fun getIdFromBiggerBundle(data : Bundle, key : String) : Int? {
        // optInt gives -1 when the key is missing. The callers' itemId >= 0 check treats that as
        // no id, so a bundle without the id still makes createIntent return null.
        val internalData = data.getString("data")
        Timber.w("internal data = %s", internalData ?: "null")
        internalData ?: return null
        return try {
            JSONObject(internalData).optInt(key, -1)
        } catch (e : JSONException) {
            null
        }
    }
    /**
     * Each entry returns null when the payload carries no usable id for it, and the companion then
     * tries the next entry.
     */
    protected abstract fun createIntent(context: Context?, data: JSONObject): Intent?
    protected abstract fun createIntent(context: Context?, data: Bundle?): Intent?
}
