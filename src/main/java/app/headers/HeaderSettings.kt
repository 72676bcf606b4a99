/*
 * Holds the fixed header values for the app and builds the two OkHttp clients that send them.
 * Values taken from the build and the dependencies, userAgent included, are computed once when the
 * object is created. Values that change per request stay behind clientSettings for the interceptor
 * to query.
 */
package app.headers

import android.os.Build
import com.valvotra.api.model.APIHeaderChannel
import com.valvotra.api.model.APIHeaderClientOrigin
import com.valvotra.api.model.APIHeaderPlatform
import bff.BffClientDependencies
import bffclient.BffClientCreator
import imageclient.ImageClientSettings
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class HeaderSettings(
    private val clientSettingsProvider: BffClientDependencies,
    val imageClientSettingsProvider: ImageClientSettings,
) : BffClientCreator {
    val clientSettings = clientSettingsProvider.bffHeadersValueProvider
    /**
     * deviceInfo is only tested for null, when createOkHttpClient picks the timeout.
     */
    private val deviceInfo = clientSettingsProvider.clientProvider
    private val errorReporter = clientSettingsProvider.cache
    val appVersion = "5.9.0.31-gms"
    val platform = APIHeaderPlatform.ANDROID.value
    val channel = APIHeaderChannel.MOBILE.value
    /**
     * Locale.ROOT keeps the upper-casing independent of the device locale, so the header is always
     * STOREGMS.
     */
    val phoneServicesProvider = "storeGms".uppercase(Locale.ROOT)
    val osVersion = Build.VERSION.SDK_INT.toString()
    /**
     * Falls back to an empty string so the field stays a non-null String.
     */
    val deviceManufacturer: String = Build.MANUFACTURER ?: ""
    val deviceModel: String = Build.MODEL ?: ""
    val causationOrigin: String = APIHeaderClientOrigin.valueOf("EOB_MOBILE_ANDROID").value
    val correlationOrigin: String = APIHeaderClientOrigin.valueOf("EOB_MOBILE_ANDROID").value
    val apiVersion = "1.41.221"
    /**
     * Read once here, so a later change in getUserAgent() never reaches any client this object
     * builds.
     */
    val userAgent = clientSettings.getUserAgent()

    /**
     * Header interceptor first, then authorization, the configured list, and refresh-token last.
     * Connect, read and whole-call timeouts are each 60 seconds when deviceInfo is present,
     * otherwise 20; the cache, when given, is the client's HTTP cache.
     */
    override fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Added first, so every interceptor after it already sees the full header set on the
        // request.
        builder.addInterceptor(HeaderInterceptor(this, 0))
        listOf(
            listOfNotNull(clientSettingsProvider.authorizationInterceptor),
            clientSettingsProvider.interceptors.orEmpty(),
            listOfNotNull(clientSettingsProvider.refreshTokenInterceptor)
        ).flatten().forEach { builder.addInterceptor(it) }
        val timeout: Long = if (deviceInfo != null) 60 else 20
        builder.connectTimeout(timeout, TimeUnit.SECONDS)
        builder.readTimeout(timeout, TimeUnit.SECONDS)
        builder.callTimeout(timeout, TimeUnit.SECONDS)
        if (errorReporter != null) builder.cache(errorReporter)
        return builder.build()
    }

    /** A bare client with only the header interceptor in image mode. */
    override fun createOkHttpClientForImageRequests(): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(HeaderInterceptor(this, 1)).build()
}
