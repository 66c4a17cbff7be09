/*
 * Null-tolerant readers for org.json objects: a key that is absent or holds JSON null yields null
 * or the given default instead of throwing.
 */
package nl.valsaro.ceo.util;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONTools {

	public static String getString(JSONObject jsonObject, String key) {
		return jsonObject.isNull(key) ? null : jsonObject.optString(key);
	}

	public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
		return jsonObject.isNull(key) ? defaultValue : jsonObject.optInt(key, defaultValue);
	}

	public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue) {
		return jsonObject.isNull(key) ? defaultValue : jsonObject.optBoolean(key, defaultValue);
	}

	public static boolean getBooleanfromString(JSONObject jsonObject, String key, boolean defaultValue) {
		// Only the exact string yes gives true, so Yes or true give false; an absent or null key
		// gives defaultValue.
		return jsonObject.isNull(key) ? defaultValue : jsonObject.optString(key, defaultValue ? "yes" : "no").equals("yes");
	}

	public static Date getDate(JSONObject jsonObject, String key) {
		// The value is in seconds since the epoch and is multiplied by 1000 for Date; a
		// non-numeric value reads as 0, the epoch itself.
		return jsonObject.isNull(key) ? null : new Date(jsonObject.optLong(key, 0) * 1000);
	}

	public static JSONObject getObject(JSONObject jsonObject, String key) {
		return jsonObject.isNull(key) ? null : jsonObject.optJSONObject(key);
	}

	public static JSONArray getArray(JSONObject jsonObject, String key) {
		return jsonObject.isNull(key) ? null : jsonObject.optJSONArray(key);
	}
}
