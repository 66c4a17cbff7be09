/*
 * Sets up logging, locale, Realm, dependency injection and analytics when the process starts, then
 * builds the services object and gives the feature modules values taken from the profile stream.
 * Steps run in a fixed order: Realm.init comes before the injectors and services are created, and
 * services is assigned before anything reads it. The compliment and giveaway modules get only the
 * field they need from the current profile, not the whole profile.
 */
package nl.elmeno.thales.common

import io.realm.Realm

import ma.feature.compliments.ComplimentDI
import ma.feature.compliments.ComplimentModule
import ma.feature.giveaways.GiveawayDI
import ma.lib.analytics.AnalyticsDI
import ma.lib.analytics.AnalyticsInjector
import ma.lib.analytics.CombinedAnalyticsService
import ma.lib.analytics.firebase.FirebaseAnalyticsService
import ma.lib.androidcomponents.utility.LanguageUtil
import ma.lib.core.CoreModule
import ma.lib.core.asOptional
import ma.lib.core.map
import ma.lib.core.setup.BaseInjector
import ma.lib.core.setup.DI
import ma.lib.profile.ProfileModule

import nl.elmeno.log.CrashlyticsTree
import nl.elmeno.log.SilentTree
import nl.elmeno.thales.BuildConfig
import nl.elmeno.thales.CustomAnalyticsService
import nl.elmeno.thales.R
import nl.elmeno.thales.common.service.DefaultServices
import nl.elmeno.thales.common.service.Services
import nl.elmeno.thales.common.service.SettingsService
import nl.elmeno.thales.common.util.NotificationUtil
import nl.elmeno.thales.initNewsTrackingApi

import timber.log.Timber

/**
 * The app's Application class: holds the services that activities, fragments and views reach
 * through it. Its start-up (onCreate) assigns them.
 */
open class Application : android.app.Application() {

    /**
     * lateinit, so reading it before onCreate assigns it throws; only this class or a subclass can
     * assign it.
     */
    lateinit var services: Services
        protected set

    override fun onCreate() {
        super.onCreate()
        // The build flag picks the logging tree once, before any other start-up step logs.
        Timber.plant(if (BuildConfig.USE_CRASHLYTICS) CrashlyticsTree() else SilentTree())
        LanguageUtil.setLocaleWithName(SettingsService.getLanguagePreference(this))

        // Realm must be initialised before any Realm instance is opened, so this runs before the
        // injectors and services below.
        Realm.init(this)
        // Creating the injector registers the device when no token is stored yet.
        DI.injector = BaseInjector(this)
        // Each analytics event goes to both Firebase and the custom tracker through one combined
        // service; the tracker's base address comes from the api_base string resource.
        AnalyticsDI.injector = AnalyticsInjector(CombinedAnalyticsService(listOf(
                FirebaseAnalyticsService(this),
                CustomAnalyticsService(initNewsTrackingApi(getString(R.string.api_base))))))
        services = DefaultServices(this, arrayOf(ProfileModule(), CoreModule(), ComplimentModule()))

        // The feature modules see the logged-in user's id and credits through the profile.
        val me = services.profileService.me.map { it.asOptional() }
        // me becomes an optional profile, and each map narrows it to one field: the id for
        // compliments here, the credits for giveaways below.
        ComplimentDI.init(this, me.map { optional -> optional.map { it.id } }, services.database)
        // Giveaways also get a way to write the credit count back through the profile service.
        GiveawayDI.init(this, me.map { optional -> optional.map { it.credits } }, services.profileService::updateCreditCount)

        NotificationUtil.setUpNotificationChannels(this, services.settingsService.notificationChannelList)
        // This runs after the services and notification channels are set up.
        services.registerService.update()
    }
}
