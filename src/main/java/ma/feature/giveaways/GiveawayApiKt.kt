/*
 * Builds a GiveawayApi for a base URL, using Gson for JSON, the shared HttpClient, and RxJava
 * Singles that subscribe on the io scheduler by default.
 */
@file:JvmName("GiveawayApiKt")

package ma.feature.giveaways

import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import ma.lib.core.HttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

fun initRetrofitGiveawayApi(
    baseUrl: String
): GiveawayApi {
    // Retrofit rejects a base URL whose path doesn't end in a slash.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(
            GsonConverterFactory.create(Gson())
        )
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        )
        .client(HttpClient.client)
        .build()
        .create(GiveawayApi::class.java)
}
