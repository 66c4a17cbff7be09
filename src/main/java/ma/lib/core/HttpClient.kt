package ma.lib.core

import okhttp3.OkHttpClient

/**
 * The one OkHttp client that every API of the app is built on; callers add the token header
 * per request themselves.
 */
object HttpClient : HttpClientProvider {
    /**
     * Built once, so every caller shares one connection pool and dispatcher.
     */
    override val client: OkHttpClient = OkHttpClient.Builder().build()
}
