/*
 * Builds the app's service objects on demand. Each property is a lazy that is created on first
 * access, so services obtain their dependencies by reading sibling properties, and creation order
 * follows those reads, not declaration order. For example, reading settingsService first creates
 * apiService and newsService, and newsService in turn creates database and likeService. Two
 * extension properties let activities and fragments reach the Services instance held by the
 * Application.
 */
package nl.elmeno.thales.common.service

import android.content.Context

import ma.lib.analytics.AnalyticsDI
import ma.lib.androidcomponents.database.Database
import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.core.setup.DI

import nl.elmeno.thales.Injection
import nl.elmeno.thales.R
import nl.elmeno.thales.common.service.dataservice.LikeService
import nl.elmeno.thales.common.service.dataservice.NewsService
import nl.elmeno.thales.common.service.dataservice.ProfileService
import nl.elmeno.thales.common.service.dataservice.SearchTagService
import nl.elmeno.thales.common.service.dataservice.SurveyService
import nl.elmeno.thales.common.service.dataservice.TagService
import nl.elmeno.thales.common.service.dataservice.VacancyService
import nl.elmeno.thales.common.service.dataservice.event.EventService

class DefaultServices(override val context: Context, private val realmModules: Array<Any>): Services {
    /**
     * Built from the injected shared preferences and the realmModules passed to the constructor.
     */
    override val database: Database by lazy { Database(DI.injector.sharedPreferences, realmModules) }

    override val newsService: NewsService by lazy { NewsService(database, likeService, apiService) }
    /**
     * The attendance API is derived from apiService through Injection, and the same apiService is
     * also passed on directly.
     */
    override val eventService: EventService by lazy { EventService(Injection.provideAttendanceApi(apiService), apiService, database) }
    override val tagService: TagService by lazy { TagService(database, apiService) }
    override val settingsService: SettingsService by lazy { SettingsService(context, DI.injector.sharedPreferences, AnalyticsDI.injector.analyticsService, apiService, newsService) }
    /**
     * The base URL comes from the api_base string resource, so it changes without code edits.
     */
    override val apiService: ApiService by lazy { ApiService(context.getString(R.string.api_base)) }
    /**
     * Receives the languages preference key string along with four other services, so reading it
     * builds all of them.
     */
    override val registerService: RegisterService by lazy { RegisterService(context.getString(R.string.pref_languages_key), settingsService, searchTagService, profileService, tagService) }
    override val vacancyService: VacancyService by lazy { VacancyService(context, database, apiService, settingsService) }
    override val pollService: PollService by lazy { PollService(apiService, database) }
    override val likeService: LikeService by lazy { LikeService(database, apiService) }
    override val surveyService: SurveyService by lazy { SurveyService(database, apiService) }
    override val searchTagService: SearchTagService by lazy { SearchTagService(apiService, database) }
    override val profileService: ProfileService by lazy { ProfileService(apiService, database, settingsService, AnalyticsDI.injector.analyticsService, newsService) }
}

/**
 * Casts application to the app's own Application class; any other application type throws
 * ClassCastException.
 */
val AbstractActivity<*>.services: Services
    get() = (application as nl.elmeno.thales.common.Application).services

/**
 * Goes through the host activity; if the fragment is detached, activity is null and the cast
 * throws.
 */
val AbstractFragment<*>.services: Services
    get() = (activity as AbstractActivity<*>).services
