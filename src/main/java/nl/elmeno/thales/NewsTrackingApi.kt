/*
 * Retrofit endpoint that POSTs a news visit by id, with the token sent as a header.
 */
package nl.elmeno.thales

import io.reactivex.Completable

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface NewsTrackingApi {
    @POST("api/visit/{id}")
    fun trackNewsView(@Header("token") token: String, @Path("id") id: Int): Completable
}
