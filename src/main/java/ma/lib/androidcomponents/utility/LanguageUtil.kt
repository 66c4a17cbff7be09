/*
 * Keeps the app's chosen locale, limited to English or Dutch, and applies it to a context's
 * resources. Setting a language updates LOCALE, whose setter also changes the process-wide default
 * locale. updateLocale copies LOCALE into the resources' configuration.
 * updateContextForLocaleWithName does both steps and then recreates the activity so its views
 * reload.
 */
package ma.lib.androidcomponents.utility

import android.app.Activity
import android.content.Context
import android.os.Build

import java.util.Locale

import timber.log.Timber

object LanguageUtil {

    /**
     * Matching ignores case. Any other value, including null, is only logged and leaves the
     * current locale as it is.
     */
    fun setLocaleWithName(language: String?) {
        when {
            "en".equals(language, true) -> LOCALE = English
            "nl".equals(language, true) -> LOCALE = Dutch
            else -> Timber.w("$language is not supported")
        }
    }

    fun updateLocale(context: Context): Context {
        val localizedContext: Context
        val resources    = context.resources
        val displayMetrics = resources.displayMetrics
        val configuration  = resources.configuration

        // Layout direction follows the locale from this API level on. Before it, only the locale
        // field is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(LanguageUtil.LOCALE)
            configuration.setLayoutDirection(LanguageUtil.LOCALE)
        } else {
            configuration.locale = LanguageUtil.LOCALE
        }

        // From Android N, a new context carries the configuration. Older versions update the
        // resources in place and return the same context.
        localizedContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.createConfigurationContext(configuration)
        } else {
            resources.updateConfiguration(configuration,displayMetrics)
            context
        }

        return localizedContext
    }

    private val Dutch: Locale   = Locale("nl", "NL")
    private val English: Locale = Locale.ENGLISH

    fun updateContextForLocaleWithName(activity: Activity?, language: String) {
        LanguageUtil.setLocaleWithName(language)

        activity?.let { activityNotNull ->
            updateLocale(activityNotNull.applicationContext)
            activityNotNull.recreate()
        }
    }

    /**
     * Starts as the device default until a supported language is set. The setter is private, so
     * only setLocaleWithName changes it.
     */
    var LOCALE: Locale = Locale.getDefault()
        private set(value) {
            field = value
            Locale.setDefault(value)
        }
        get() = field
}
