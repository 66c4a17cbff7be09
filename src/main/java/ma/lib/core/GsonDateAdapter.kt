/*
 * Parses JSON date strings for Gson into Date values. It picks between two patterns by string
 * length and uses a Dutch locale for both.
 */
package ma.lib.core

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * GSON date adapter
 */
class GsonDateAdapter : JsonDeserializer<Date> {

    companion object {
        private const val SHORT_PATTERN = "yyyy-MM-dd HH:mm:ss"
        private const val VACANCY_PATTERN = "EEE, dd MMM yyyy HH:mm:ss z"
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        try {
            val string = json.asString

            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between calls.
            val formatter = when {
                // The short pattern formats to exactly 19 characters, so any string up to that
                // length uses it; longer strings get the day-name pattern with a time zone.
                string.length <= 19 -> SimpleDateFormat(SHORT_PATTERN, Locale("nl", "nl"))
                else -> SimpleDateFormat(VACANCY_PATTERN, Locale("nl", "nl"))
            }

            return formatter.parse(string)
        } catch (e: ParseException) {
            // A parse failure reaches Gson as a JsonParseException that wraps the original error.
            throw JsonParseException(e)
        }

    }
}
