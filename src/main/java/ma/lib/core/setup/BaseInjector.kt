/*
 * Builds the app-wide SharedPreferences and TokenStore from a Context, reading the device id from
 * system settings and the secret and base URL from string resources. The Retrofit instance parses
 * bodies with Gson and runs calls on the IO scheduler.
 */
package ma.lib.core.setup

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.provider.Settings
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import ma.lib.core.HttpClient
import ma.lib.core.R
import ma.lib.core.registration.RegistrationApi
import ma.lib.core.registration.TokenStore
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BaseInjector(context: Context) : Injector {

	override val sharedPreferences: SharedPreferences =
		PreferenceManager.getDefaultSharedPreferences(context)

	override val tokenStore: TokenStore


	init {

		val deviceId =
			Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

		val hashSecret = context.getString(R.string.hash_secret)

		val api = Retrofit.Builder()
			.baseUrl(context.getString(R.string.api_base))
			.addConverterFactory(GsonConverterFactory.create(Gson()))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
			.client(HttpClient.client)
			.build()
			.create(RegistrationApi::class.java)

		// Constructing TokenStore may start a registration request at once when no token is
		// cached.
		tokenStore = TokenStore(deviceId, hashSecret, sharedPreferences, api)
	}

}
