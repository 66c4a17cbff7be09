/*
 * Retrofit endpoints for sending a compliment, listing the user's compliments and fetching one by
 * id. Each call sends the token in a "token" header that may be null and returns an RxJava 2 type.
 */
package ma.feature.compliments

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ComplimentApi {
    @POST("api/compliment/send")
    fun giveCompliment(
        @Header("token") token: String?,
        @Body complimentRequest: ComplimentRequest
    ): Completable

    @GET("api/compliment/all")
    fun getMyCompliments(@Header("token") token: String?): Single<MyCompliments>

    @GET("api/compliment/{id}")
    fun readCompliment(
        @Header("token") token: String?,
        @Path("id") complimentId: Int
    ): Single<Compliment>
}
