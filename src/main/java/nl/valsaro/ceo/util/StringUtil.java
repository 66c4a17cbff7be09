/*
 * Builds the HTTP user agent from the app name, a fixed app version, the Android release and the
 * build fingerprint, and treats null and empty strings alike.
 */
package nl.valsaro.ceo.util;

import android.content.Context;
import android.os.Build;

import nl.valsaro.ceo.R;

public class StringUtil {

	public static String getUserAgent(Context context) {
		return context.getString(R.string.app_name) + " 2.6.4 (Android " + Build.VERSION.RELEASE + "; " + Build.FINGERPRINT + ")";
	}

	public static boolean isNull(String value) {
		// A string of only spaces does not count as null here.
		return (value == null || "".equalsIgnoreCase(value));
	}

	public static String nullOrValue(String value) {
		return isNull(value) ? null : value;
	}
}
