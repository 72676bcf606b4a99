// Stand-in for PayU's SSL configuration of its REST client (the PayU SDK is not served): it holds
// what OkHttpClientFactory reads, whether pinning is on, the host name verifier used then, and the
// socket factory with its trust manager; nothing here pins a certificate itself.
package com.payu.android.front.sdk.payment_library_api_client.internal.rest.client.ssl

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class SslConfiguration(
    val isPinningEnabled: Boolean,
    val hostnameVerifier: HostnameVerifier,
    val sslSocketFactory: SSLSocketFactory,
    val trustManager: X509TrustManager,
)
