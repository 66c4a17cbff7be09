package ma.lib.core

import okhttp3.OkHttpClient

/**
 * Provide client for connection
 */
interface HttpClientProvider {
    /**
     * Shared OkHttp client used for network connections.
     */
    val client: OkHttpClient
}
