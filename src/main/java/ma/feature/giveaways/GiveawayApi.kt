/*
 * Declares the Retrofit endpoints for listing giveaways and submitting a giveaway request, each
 * sending the token as a header and emitting one result.
 */
package ma.feature.giveaways

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface GiveawayApi {

    @GET("api/benefit/all-benefits")
    fun getGiveaways(
        @Header("token") token: String
    ): Single<List<Giveaway>>

    @POST("api/benefit/giveaway-benefits")
    fun requestGiveaway(
        @Header("token") token: String,
        @Body request: GiveawayApiRequest
    ): Single<GiveawayRequestResponse>
}
