/*
 * Refreshes user data once a login token is available. It takes the first emitted token and pushes
 * the user preferences if no language preference is stored yet. It then starts fetching search
 * tags, the profile and tags.
 */
package nl.elmeno.thales.common.service

import io.reactivex.rxkotlin.subscribeBy
import ma.lib.core.setup.DI
import nl.elmeno.thales.common.service.dataservice.ProfileService
import nl.elmeno.thales.common.service.dataservice.SearchTagService
import nl.elmeno.thales.common.service.dataservice.TagService

class RegisterService(
    private val languagePreferenceKey: String,
    private val settingsService: SettingsService,
    private val searchTagService: SearchTagService,
    private val profileService: ProfileService,
    private val tagService: TagService
) {

    /**
     * Errors from the token stream are swallowed. Because take(1) ends the subscription after the
     * first token, each call triggers at most one refresh.
     */
    fun update() {
        DI.injector.tokenStore.token
                .take(1)
                .subscribeBy(
                        onError = {},
                        onNext = {
                            if (DI.injector.sharedPreferences.getString(languagePreferenceKey, null) == null) {
                                // Passing true makes the settings push reset the news last-update
                                // time to zero once the API call emits.
                                settingsService.updateUserPreferences(true)
                            }
                            searchTagService.fetchAllSearchTags()
                            profileService.fetchProfile()
                            tagService.fetchAllTags()
                        }
                )
    }

}
