package nl.elmeno.thales.common.service

import io.reactivex.functions.Function
import ma.lib.profile.Profile

/**
 * The setprofile response is the updated profile; callers take a list whose first entry is it.
 */
object UpdateProfileMapper : Function<Profile, List<Profile>> {
    /**
     * Always returns a one-entry list, so taking its first entry never fails.
     */
    override fun apply(profile: Profile): List<Profile> = listOf(profile)
}
