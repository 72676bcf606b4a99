/*
 * Builds an OkHttpClient from a given SSL configuration. The socket factory and trust manager are
 * always installed, and the configuration's hostname verifier is used only when pinning is
 * enabled. Both timeouts come from the constructor values.
 */
package com.payu.android.front.sdk.payment_library_api_client.internal.rest.client.factory

import okhttp3.OkHttpClient

import com.payu.android.front.sdk.payment_library_api_client.internal.rest.client.ssl.SslConfiguration

import java.util.concurrent.TimeUnit

internal class OkHttpClientFactory(
    private val connectionTimeout: Long,
    private val readTimeout: Long,
) : AbstractRetrofitClientFactory() {

    override fun create(configuration: SslConfiguration): OkHttpClient {
        val builder = OkHttpClient.Builder()
        if (configuration.isPinningEnabled) {
            builder.hostnameVerifier(configuration.hostnameVerifier)
        }
        // Both constructor values are read as milliseconds, so 30000 gives a 30-second timeout.
        builder.connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS)
        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
        val sslSocketFactory = configuration.sslSocketFactory
        val trustManager = configuration.trustManager
        builder.sslSocketFactory(sslSocketFactory, trustManager)
        return builder.build()
    }
}
