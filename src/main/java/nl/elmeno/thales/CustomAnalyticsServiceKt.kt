/*
 * Builds the news tracking Retrofit client from a base URL, using Gson for bodies, RxJava 2
 * adapters that subscribe on the io scheduler, and the shared HTTP client.
 */
@file:JvmName("CustomAnalyticsServiceKt")

package nl.elmeno.thales

import com.google.gson.Gson

import io.reactivex.schedulers.Schedulers

import ma.lib.core.HttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

fun initNewsTrackingApi(baseUrl: String): NewsTrackingApi = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(GsonConverterFactory.create(Gson()))
    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
    .client(HttpClient.client)
    .build()
    .create(NewsTrackingApi::class.java)
