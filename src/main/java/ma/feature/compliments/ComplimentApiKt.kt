/*
 * Builds the ComplimentApi client: Gson converts bodies, the RxJava 2 adapter subscribes calls on
 * the io scheduler so network work leaves the caller's thread, and the shared HttpClient carries
 * requests.
 */
@file:JvmName("ComplimentApiKt")

package ma.feature.compliments

import com.google.gson.Gson

import io.reactivex.schedulers.Schedulers

import ma.lib.core.HttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit rejects a base URL that does not end in a slash.
 */
fun initRetrofitComplimentApi(baseUrl: String): ComplimentApi =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(
                Schedulers.io()
            )
        )
        .client(HttpClient.client)
        .build()
        .create(ComplimentApi::class.java)
