package nl.elmeno.thales.common.service

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.collection.ArrayMap
import io.reactivex.rxkotlin.subscribeBy
import ma.lib.analytics.AnalyticsService
import nl.elmeno.thales.R
import nl.elmeno.thales.common.service.dataservice.NewsService
import nl.elmeno.thales.common.util.PushNotification
import nl.elmeno.thales.screen.vacancy.Filter
import timber.log.Timber
import java.util.HashSet

class SettingsService(
        private val context: Context,
        internal val sharedPreferences: SharedPreferences,
        private val analyticsService: AnalyticsService,
        private val apiService: ApiService,
        private val newsService: NewsService) {

    /** getter/setter for the FCM token, kept in memory only */
    var token: String? = null

    /** getter/setter for FCM token registration */
    var isGcmTokenRegistered: Boolean
        get() = sharedPreferences.getBoolean(IS_GCM_TOKEN_REGISTERED, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_GCM_TOKEN_REGISTERED, value).apply()

    /** getter/setter for if we should show the warning dialog about the device time when you start the app */
    var isShouldShowDateTimeWarning: Boolean
        get() = sharedPreferences.getBoolean(SHOULD_SHOW_DATE_TIME_WARNING, true)
        set(shouldShow) = sharedPreferences.edit().putBoolean(SHOULD_SHOW_DATE_TIME_WARNING, shouldShow).apply()


    /**
     * Getter for the stored logged-in state of the user.
     *
     * @return a value greater than 0 when the user is logged in.
     */
    val userLoggedIn: Int
        get() = sharedPreferences.getInt(USER_LOGGED_IN, 0)

    /** get the number of selected filter items */
    val selectedItemCount: Int
        get() = selectedDepartments.size + selectedContractTypes.size + selectedLocations.size + selectedAccessLevels.size

    /** get or set the selected departments in the prefs */
    var selectedDepartments: Set<String>
        get() = sharedPreferences.getStringSet(SELECTED_DEPARTMENTS, HashSet()) ?: HashSet<String>()
        set(selected) = sharedPreferences.edit().putStringSet(SELECTED_DEPARTMENTS, selected).apply()

    /** get or set the selected contract types in the prefs */
    var selectedContractTypes: Set<String>
        get() = sharedPreferences.getStringSet(SELECTED_CONTRACT_TYPES, HashSet()) ?: HashSet<String>()
        set(selected) = sharedPreferences.edit().putStringSet(SELECTED_CONTRACT_TYPES, selected).apply()

    /** get or set the selected locations in the prefs */
    var selectedLocations: Set<String>
        get() = sharedPreferences.getStringSet(SELECTED_LOCATIONS, HashSet()) ?: HashSet<String>()
        set(selected) = sharedPreferences.edit().putStringSet(SELECTED_LOCATIONS, selected).apply()

    /** get or set the selected access levels in the prefs */
    var selectedAccessLevels: Set<String>
        get() = sharedPreferences.getStringSet(SELECTED_ACCESS_LEVELS, HashSet()) ?: HashSet<String>()
        set(selected) = sharedPreferences.edit().putStringSet(SELECTED_ACCESS_LEVELS, selected).apply()

    /** function for checking if terms have been accepted */
    val isTermsAccepted: Boolean
        get() = sharedPreferences.getBoolean(PRIVACY_TERMS_ACCEPTED, false)


    /** Returns the enabled notification channels available for the current login state. */
    val notificationChannelList: List<PushNotification>
        get() = getNotificationChannelList(hasLoggedInUser())

    /**
     * Any positive stored value counts as logged in; zero or negative means no user.
     */
    fun hasLoggedInUser(): Boolean = userLoggedIn > 0

    /** function for updating the terms to accepted */
    fun setTermsAccepted() =
            sharedPreferences.edit().putBoolean(PRIVACY_TERMS_ACCEPTED, true).apply()


    /** function for updating the vacancyFilter */
    fun saveFilter(filter: Filter) {
        selectedDepartments = filter.chosenDepartments
        selectedContractTypes = filter.chosenContractTypes
        selectedLocations = filter.chosenLocations
        selectedAccessLevels = filter.chosenAccessLevels
    }

    /** function for getting the vacancyFilter */
    fun retrieveFilter(): Filter =
            Filter(selectedDepartments.toMutableSet(), selectedContractTypes.toMutableSet(), selectedLocations.toMutableSet(), selectedAccessLevels.toMutableSet())

    /** whether the user should receive the given notification */
    private fun subscribeToNotification(
            sharedPreferences: SharedPreferences,
            pushNotification: PushNotification): Boolean =
            when {
                // Channels needing a login are always off without a user, whatever the stored
                // preference says.
                pushNotification.isNeedsLoggedInUser && !hasLoggedInUser() -> false

                // A key of zero means the channel has no user setting, so its default decides.
                pushNotification.preferenceKey != 0 -> sharedPreferences.getBoolean(
                        context.getString(pushNotification.preferenceKey),
                        pushNotification.isEnabledByDefault)

                else -> pushNotification.isEnabledByDefault
            }

    /** push the user settings to the api */
    fun updateUserPreferences(resetNews: Boolean) {
        // Shadows the property to match the helper's parameter; both refer to the same
        // preferences.
        val sharedPreferences = sharedPreferences

        // The stored language, or the default when none is set; the same key as
        // getLanguagePreference.
        val selectedLanguage = sharedPreferences.getString(
                context.getString(R.string.pref_languages_key),
                context.getString(R.string.pref_language_default)) as String

        // Writes the language back synchronously so the language key that RegisterService checks
        // is set before the api call starts.
        sharedPreferences.edit().putString(context.getString(R.string.pref_languages_key), selectedLanguage).commit()

        // Sized for every channel plus one, though only feature-enabled channels are added.
        val notificationPreferences = ArrayMap<String, String>(PushNotification.values().count() + 1)

        PushNotification.values().forEach {
            if (it.isFeatureEnabled) {
                // The api expects "1" or "0" per channel rather than booleans.
                notificationPreferences[it.apiFieldKey] = if (subscribeToNotification(sharedPreferences, it)) "1" else "0"
            }
        }

        // The result is not returned; failures are only logged.
        apiService.setSettings(selectedLanguage, notificationPreferences)
                .subscribeBy(
                        onError = {
                            Timber.e(it)
                        },
                        onNext = {
                            if (resetNews) {
                                // Zeroing the last update time makes the news service treat the
                                // next fetch as a full reload.
                                newsService.setLastUpdateTime(0)
                            }
                        }
                )
    }

    /** Returns the enabled notification channels, leaving out those that need a logged-in user when there is none. */
    fun getNotificationChannelList(hasLoggedInUser: Boolean): List<PushNotification> =
            PushNotification.values()
                    .filter { it.isFeatureEnabled }
                    .filter { hasLoggedInUser || !it.isNeedsLoggedInUser }

    /** Stores the logged-in state, updates the analytics user properties and pushes the settings */
    fun setUserLoggedIn(loggedIn: Int) {
        // Committed synchronously so hasLoggedInUser sees the new value when updateUserPreferences
        // runs below.
        sharedPreferences.edit().putInt(USER_LOGGED_IN, loggedIn).commit()
        val props = analyticsService.userProperties
        // Analytics only tracks logged in or not: any nonzero value counts here, unlike
        // hasLoggedInUser, which needs a positive one.
        analyticsService.userProperties = props.copy(loggedIn = loggedIn != 0)
        // Resends the settings because the channels a user may get depend on login state.
        updateUserPreferences(false)
    }

    /**
     * Preference keys; changing one loses the value users already have stored under it.
     */
    companion object {
        const val USER_LOGGED_IN = "user_logged_in"
        const val SHOULD_SHOW_DATE_TIME_WARNING = "should_show_date_time_warning"
        const val SELECTED_DEPARTMENTS = "selected_departments"
        const val SELECTED_CONTRACT_TYPES = "selected_contract_types"
        const val SELECTED_LOCATIONS = "selected_locations"
        const val SELECTED_ACCESS_LEVELS = "selected_access_levels"
        const val PRIVACY_TERMS_ACCEPTED = "terms_accepted"
        const val IS_GCM_TOKEN_REGISTERED = "gcm_token_registered"

        /** get the selected language from the users android settings using the default preferences */
        fun getLanguagePreference(context: Context): String {
            // Reads the default preferences directly, so it works without a SettingsService
            // instance.
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            return sharedPref.getString(
                    context.getString(R.string.pref_languages_key),
                    context.getString(R.string.pref_language_default)) ?: ""
        }
    }
}
