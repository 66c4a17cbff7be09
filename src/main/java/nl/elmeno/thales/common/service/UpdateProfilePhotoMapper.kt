package nl.elmeno.thales.common.service

import io.reactivex.functions.Function
import ma.lib.profile.Profile

/**
 * Like UpdateProfileMapper, for the setprofile call that uploads a photo.
 */
object UpdateProfilePhotoMapper : Function<Profile, List<Profile>> {
    /**
     * Always returns a one-entry list, so taking its first entry never fails.
     */
    override fun apply(profile: Profile): List<Profile> = listOf(profile)
}
