/*
 * Holds the feature's dependencies. init must run before giveawayService is first read, since the
 * lazy service reads baseUrl, credits and updateCredits, which throw until they are set.
 */
package ma.feature.giveaways

import android.content.Context
import io.reactivex.Observable
import ma.lib.core.Optional
import ma.lib.core.setup.DI

object GiveawayDI {

    lateinit var baseUrl: String
    lateinit var credits: Observable<Optional<Int>>
    lateinit var updateCredits: (Int) -> Unit

    fun init(
        context: Context,
        credits: Observable<Optional<Int>>,
        updateCredits: (Int) -> Unit
    ) {
        baseUrl = context.getString(ma.lib.core.R.string.api_base)
        this.credits = credits
        this.updateCredits = updateCredits
    }

    /**
     * Built once on first access, so values passed to a later init are not picked up.
     */
    val giveawayService: GiveawayService by lazy {
        GiveawayService(
            DI.injector.tokenStore.token,
            credits,
            initRetrofitGiveawayApi(baseUrl),
            updateCredits
        )
    }
}
