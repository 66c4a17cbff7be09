/*
 * Takes a push token from an intent extra and registers it with the backend through the API
 * service. The settings service records whether the registration worked. On failure it logs the
 * error, and for a token error it asks the injector's token store to refresh.
 */
package nl.elmeno.thales.notifications

import android.content.Intent
import android.app.IntentService

import ma.lib.core.setup.DI

import nl.elmeno.thales.common.service.ApiService
import nl.elmeno.thales.common.service.Services

import timber.log.Timber

class GcmRegisterIntentService : IntentService("RegIntentService") {

    private var services: Services? = null

    override fun onHandleIntent(intent: Intent?) {
        services = (application as nl.elmeno.thales.common.Application).services
        // A null intent throws here, while a missing token extra just skips registration.
        val token: String? = intent!!.getStringExtra(KEY_TOKEN)
        synchronized(TAG) {
            if (token != null) {
                sendRegistrationToServer(token)
            }
        }
    }

    private fun sendRegistrationToServer(token: String) {
        services?.apiService?.registerPushToken(token, "android")?.subscribe(
            {
                services?.settingsService?.isGcmTokenRegistered = true
            },
            {
                Timber.e(it)

                services?.settingsService?.isGcmTokenRegistered = false

                if (ApiService.isTokenError(it)) {
                    DI.injector.tokenStore.refresh()
                }
            }
        )

    }

    companion object {
        private const val TAG = "RegIntentService"
        /**
         * This is the extra key that PushNotificationService uses when it starts this service with
         * a new token.
         */
        const val KEY_TOKEN = "KeyForTheToken"
    }

}
