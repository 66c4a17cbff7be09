package nl.elmeno.thales.screen.settings

import android.content.SharedPreferences
import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import ma.lib.analytics.AnalyticsDI
import ma.lib.androidcomponents.utility.LanguageUtil
import ma.lib.androidcomponents.view.SelectNavItem
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment

import nl.elmeno.thales.R
import nl.elmeno.thales.common.Application
import nl.elmeno.thales.common.activity.AbstractNavigableActivity
import nl.elmeno.thales.common.service.Services
import nl.elmeno.thales.common.util.ArrayUtil
import nl.elmeno.thales.common.util.NotificationUtil

class SettingsFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener, ToolbarFragment.ToolbarSetting, SelectNavItem {

    private val services: Services
        get() = (activity!!.application as Application).services

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Any nonzero value counts as logged in and loads the longer preference screen.
        if (services.settingsService.userLoggedIn != 0) {
            addPreferencesFromResource(R.xml.preferences_logged_in)
        } else {
            addPreferencesFromResource(R.xml.preferences_not_logged_in)
        }
        // find summary and set it to the corresponding language
        val sharedPrefs = preferenceManager.sharedPreferences
        val key = getString(R.string.pref_languages_key)
        // Fills the language summary once at start, since the change listener is registered only
        // while resumed.
        updateLanguageSummary(sharedPrefs!!, key)
    }

    override fun onResume() {
        super.onResume()
        // register shared preferences change listener
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
        // track screen
        AnalyticsDI.injector.analyticsService.trackView(activity, getString(R.string.screen_settings))
        // Copied to a local so the smart cast to AbstractNavigableActivity holds.
        val activity = activity
        if (activity is AbstractNavigableActivity<*>) {
            activity.selectMenuItem(navItem)
        }
    }

    override fun onPause() {
        super.onPause()
        // unregister shared preferences change listener
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Fires only between onResume and onPause, when the listener is registered.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A fragment no longer added (its activity recreated after a language change) has no usable
        // activity, and the services getter would throw; a change written off the main thread is
        // delivered later to the listeners registered when it was written.
        if (!isAdded) return
        // when the language setting preference is changed
        if (key.equals(getString(R.string.pref_languages_key), ignoreCase = true)) {
            // update summary from the entries value
            updateLanguageSummary(sharedPreferences, key!!)
            // update news articles and notifications
            services.newsService.deleteAllNews()
            // Sent only after the news is cleared, so it is refetched in the new language.
            services.settingsService.updateUserPreferences(true)
            // Recreates the activity, so the notification channel setup below runs against a
            // context that is being torn down.
            setLocale(sharedPreferences.getString(key, null))
            NotificationUtil.setUpNotificationChannels(context, services.settingsService.notificationChannelList)
        } else {
            // update the user preferences
            services.settingsService.updateUserPreferences(false)
        }
    }

    /**
     * Update language summary when language is changed in the preferences.
     * @param sharedPreferences from [.onSharedPreferenceChanged]
     * @param key               from [.onSharedPreferenceChanged]
     */
    private fun updateLanguageSummary(sharedPreferences: SharedPreferences, key: String) {
        // get the entries and values from the strings-xml
        val entries = resources.getStringArray(R.array.pref_languages)
        val entryValues = resources.getStringArray(R.array.pref_languages_values)
        // get the selected index from shared preferences
        val index = ArrayUtil.getIndex(entryValues, sharedPreferences.getString(key, null))
        // get the summary for the given index in the entries array and apply to preference
        if (index != -1) {
            // Throws if the loaded screen has no preference with this key.
            val languagePref = preferenceManager.findPreference<Preference>(key)
            languagePref!!.summary = entries[index]
        }
    }

    /**
     * Recreates the activity with a new language setting.
     * @param lang the key of the new language that needs to be applied
     */
    private fun setLocale(lang: String?) {
        // A cleared language value leaves the current locale and activity untouched.
        if (lang == null) return
        LanguageUtil.updateContextForLocaleWithName(activity, lang)
        // Recreation reloads every resource with the new locale, including this fragment.
        activity!!.recreate()
    }

    override val navItem: Int get() {
        return R.id.nav_setting
    }

    override fun getTitleId(): Int {
        return R.string.setting_screen_title
    }
}
