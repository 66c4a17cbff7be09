/*
 * Declares the shared app dependencies that an implementation supplies through a single object.
 * These range from the Android context and database to the API client and each data service.
 */
package nl.elmeno.thales.common.service

import android.content.Context
import ma.lib.androidcomponents.database.Database
import nl.elmeno.thales.common.service.dataservice.LikeService
import nl.elmeno.thales.common.service.dataservice.NewsService
import nl.elmeno.thales.common.service.dataservice.ProfileService
import nl.elmeno.thales.common.service.dataservice.SearchTagService
import nl.elmeno.thales.common.service.dataservice.SurveyService
import nl.elmeno.thales.common.service.dataservice.TagService
import nl.elmeno.thales.common.service.dataservice.VacancyService
import nl.elmeno.thales.common.service.dataservice.event.EventService

interface Services {

    val context: Context

    val database: Database

    val apiService: ApiService

    val settingsService: SettingsService

    /**
     * RegisterService is built from settingsService, searchTagService, profileService and
     * tagService, so an implementation must provide all four.
     */
    val registerService: RegisterService

    val profileService: ProfileService

    val likeService: LikeService

    /**
     * PollService needs apiService and database.
     */
    val pollService: PollService

    val eventService: EventService

    val newsService: NewsService

    val vacancyService: VacancyService

    val surveyService: SurveyService

    val tagService: TagService

    val searchTagService: SearchTagService

}
