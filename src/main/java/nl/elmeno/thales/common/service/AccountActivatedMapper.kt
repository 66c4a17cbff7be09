package nl.elmeno.thales.common.service

import io.reactivex.functions.Function

/**
 * Reduces the isactivated response to its flag.
 */
object AccountActivatedMapper : Function<AccountActivatedResponse, Boolean> {
    /**
     * Only the isRegistered flag is passed on; the rest of the response is dropped.
     */
    override fun apply(response: AccountActivatedResponse): Boolean = response.isRegistered
}
