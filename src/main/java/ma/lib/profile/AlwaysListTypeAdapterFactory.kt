package ma.lib.profile

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a list field that the api sends either as an array or as a single object: a single object
 * becomes a list of one, null or a plain value an empty list.
 */
class AlwaysListTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson choose another adapter for types that are not lists.
        if (!List::class.java.isAssignableFrom(type.rawType)) {
            return null
        }
        // This factory is only named on fields, so Gson's own list adapter is the one getAdapter returns.
        val listAdapter = gson.getAdapter(type)
        return object : TypeAdapter<T>() {
            // Writing is left to the list adapter, so a list is always written as an array.
            override fun write(out: JsonWriter, value: T) = listAdapter.write(out, value)

            override fun read(reader: JsonReader): T {
                // The value is read as a tree first, so its kind can be checked before it is
                // converted.
                val json = JsonParser.parseReader(reader)
                // A JSON null, string or number becomes an empty array, so read yields an empty
                // list rather than null.
                val array = if (json.isJsonArray) json.asJsonArray else JsonArray().apply { if (json.isJsonObject) add(json) }
                return listAdapter.fromJsonTree(array)
            }
        }
    }
}
