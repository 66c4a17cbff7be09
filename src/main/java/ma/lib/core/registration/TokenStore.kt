/*
 * Keeps a device's registration token as a stream of Loading, Content and error states, starting
 * from the token cached in SharedPreferences or from a fresh registration call. refresh signs the
 * device id plus a seconds timestamp with the secret as a SHA-256 hex string, posts it, then
 * pushes the outcome into the shared BehaviorSubject and saves any received token. token and
 * dateTimeError are both derived from that one subject.
 */
package ma.lib.core.registration

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ma.lib.core.Content
import ma.lib.core.LCE
import ma.lib.core.LCError
import ma.lib.core.Loading
import retrofit2.HttpException
import timber.log.Timber
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.TimeUnit

class TokenStore(
	val deviceId: String,
	private val hashSecret: String,
	private val prefs: SharedPreferences,
	private val api: RegistrationApi,
	private val scheduler: Scheduler = Schedulers.io()
) {

	private val state: BehaviorSubject<LCE<String>>

	val dateTimeError: Observable<Boolean>
	val token: Observable<String>

	init {
		Timber.d(deviceId)
		val cache = prefs.getString(TOKEN, "")

		state =
			if (cache.isNullOrBlank()) {
				BehaviorSubject.create<LCE<String>>()
			} else {
				BehaviorSubject.createDefault<LCE<String>>(Content(cache))
			}
		// A fetch starts only when nothing is cached; a cached token is reused until refresh is
		// called again.
		if (cache.isNullOrBlank()) refresh()

		// Emits true only for an HttpException with code 400; Loading, Content and any other error
		// map to false.
		dateTimeError = state
			.map {
				(it is LCError<String>) && (it.error is HttpException) && (it.error.code() == 400)
			}

		// Only Content states pass, so subscribers see plain token strings and never Loading or
		// errors.
		token = state
			.distinctUntilChanged()
			.filter { it is Content<String> }
			.map { (it as Content<String>).value }

	}

	fun refresh() {
		val unixTimeStamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
		val timestamp = unixTimeStamp.toString()

		// Registration hash: SHA-256 of device id, timestamp and shared secret
		api.register(getHash(deviceId + timestamp + hashSecret), timestamp, deviceId)
			.subscribeOn(scheduler)
			.doOnSubscribe { state.onNext(Loading()) }
			.subscribeBy(
				onError = { e: Throwable ->
					Timber.e(e)
					state.onNext(LCError(e))
				},
				onSuccess = { r: Token ->
					r.token?.let { token ->
						prefs.edit().putString(TOKEN, token).commit()
						state.onNext(Content(token))
					} ?: IllegalArgumentException("API did not send token in response")
						.also { Timber.e(it) }.also {
							state.onNext(LCError(it))
						}
				}
			)
	}

	private fun getHash(content: String): String =
		try {
			MessageDigest.getInstance("SHA-256").run {
				reset()
				bin2hex(digest(content.toByteArray(charset("UTF-8")))).lowercase(Locale.ENGLISH)
			}
		} catch (e: NoSuchAlgorithmException) {
			e.printStackTrace()
			""
		}

	/**
	 * Pads to two hex digits per byte, so a 32-byte digest always gives 64 characters even with
	 * leading zero bytes.
	 */
	private fun bin2hex(digest: ByteArray) =
		String.format("%0" + digest.size * 2 + "X", BigInteger(1, digest))

	companion object {
		private const val TOKEN = "token"
	}
}
