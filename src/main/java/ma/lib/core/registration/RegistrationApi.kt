/*
 * Retrofit interface that posts a form-encoded device registration with hash, timestamp and device
 * id, emitting the returned Token once.
 */
package ma.lib.core.registration

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RegistrationApi {

	@FormUrlEncoded
	@POST("api/device/register")
	fun register(
		@Field("hash") hash: String,
		@Field("timestamp") timestamp: String,
		@Field("deviceId") deviceId: String
	): Single<Token>

}
