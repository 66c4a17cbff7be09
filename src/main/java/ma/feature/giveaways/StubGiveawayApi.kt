/*
 * Answers both GiveawayApi calls with fixed data and no network access: every request succeeds
 * with 180 credits after one second, and the list of eight giveaways arrives after two seconds.
 */
package ma.feature.giveaways

import io.reactivex.Single

import java.util.concurrent.TimeUnit

object StubGiveawayApi : GiveawayApi {

    override fun requestGiveaway(
        token: String,
        request: GiveawayApiRequest
    ): Single<GiveawayRequestResponse> = Single.just(
        GiveawayRequestResponse(
            "Het is gelukt!",
            errorCode = 0,
            credits = 180
        )
    )
        .delay(1, TimeUnit.SECONDS)

    /**
     * Because of the two-second delay, the service's list state stays Loading for that long before
     * Content arrives.
     */
    override fun getGiveaways(token: String): Single<List<Giveaway>> = Single.just(
        listOf(
            Giveaway(1, "500MB extra T-Mobile data", "Eenmalig", false, 3, "", "", 0),
            Giveaway(2, "CEO Dagbundel", "Eenmalig", true, 3, "", "", 0),
            Giveaway(3, "CEO Korting Go-abonnement", "1 of 2 jaar", false, 5, "", "", 0),
            Giveaway(4, "Deezer", "3 maanden", false, 2, "", "", 0),
            Giveaway(5, "Visual voicemail T-Mobile", "2 maanden", false, 1, "", "", 0),
            Giveaway(6, "€10,- prepaid tegoed", "Eenmalig", false, 5, "", "", 0),
            Giveaway(7, "€5,- Factuurkorting Ben", "Eenmalig", false, 3, "", "", 0),
            Giveaway(8, "€5,- Factuurkorting T-Mobile", "Eenmalig", false, 3, "", "", 0)
        )
    )
        .delay(2, TimeUnit.SECONDS)
}
