// Stand-in for PayU's REST client factory base (the PayU SDK is not served): what its one subclass,
// OkHttpClientFactory, overrides, an HTTP client made for an SSL configuration.
package com.payu.android.front.sdk.payment_library_api_client.internal.rest.client.factory

import com.payu.android.front.sdk.payment_library_api_client.internal.rest.client.ssl.SslConfiguration
import okhttp3.OkHttpClient

abstract class AbstractRetrofitClientFactory {

    abstract fun create(configuration: SslConfiguration): OkHttpClient
}
