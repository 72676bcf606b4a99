/*
 * Builds one dependency from the container, with the kind chosen by index; each call creates a new
 * object, except that index 0 may return an existing client.
 */
package app.assets3

import analyticsassets.DefaultAnalyticsAssetReader
import assetreaders.DefaultAssetReader
import configstorage.PaymentsConfigStorage
import decorators.FirebasePerformanceAssetDecorator
import app.callbacks3.IntegrationHost
import fallbackreaders.FallbackAssetReader
import http.HttpService
import httpclient.TextAssetReader
import interceptors.HeaderInterceptor
import okhttp3.OkHttpClient

class DependencyFactory(
    private val container: IntegrationHost,
    private val index: Int,
) : () -> Any {

    final override operator fun invoke(): Any = when (index) {
        // Reuses the shared client when available, otherwise builds a new one
        0 -> container.textAssetReader?.okHttpClient ?: run {
            val config = container.config
            OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor(config.placement, config.versionInfo.name))
                .build()
        }
        1 -> HttpService(container)
        2 -> DefaultAnalyticsAssetReader()
        3 -> {
            val controller = container.controller
            // Both readers passed to the decorator share the same controller.
            FirebasePerformanceAssetDecorator(
                DefaultAssetReader(controller),
                FallbackAssetReader(controller),
            )
        }
        4 -> {
            val config = container.config
            TextAssetReader(config.placement, config.versionInfo.name)
        }
        else -> PaymentsConfigStorage(container)
    }
}
