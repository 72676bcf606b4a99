/*
 * Builds a Retrofit instance for a base URL. It runs over an OkHttp client that logs full request
 * and response bodies, and it uses Gson for JSON conversion. createService turns a Retrofit
 * instance, such as this one, into a LoggerService proxy.
 */
package com.payu.android.front.sdk.payment_library_api_client.internal.soft_accept_debugger.service

import retrofit2.Retrofit

import okhttp3.OkHttpClient

import retrofit2.converter.gson.GsonConverterFactory

import com.google.gson.Gson

import okhttp3.logging.HttpLoggingInterceptor

object RetrofitServiceInstance {

    @JvmStatic
    fun createRetrofitInstance(baseUrl: String): Retrofit {
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)

        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .callFactory(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    @JvmStatic
    fun createService(retrofit: Retrofit): LoggerService {
        return retrofit.create(LoggerService::class.java)
    }
}
