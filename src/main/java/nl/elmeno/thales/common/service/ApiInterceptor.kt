package nl.elmeno.thales.common.service

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the API for JSON on every request of the ApiService client.
 */
object ApiInterceptor : Interceptor {
    /**
     * header replaces any Accept value a call set itself, so every request asks for JSON.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
