/*
 * Adds request headers to every call that passes through an OkHttp client, then hands the rebuilt
 * request down the chain. HeaderSettings supplies the values, and the interceptor queries its
 * providers on each call instead of keeping them, so a changed session id, market or user id shows
 * up on the next request. The type chosen at construction picks between the full API header set
 * and the lighter image set.
 */
package app.headers

import okhttp3.Interceptor
import okhttp3.Response
import kotlinx.coroutines.runBlocking
import java.util.UUID

// type 0 sets the full API header set, any other value only the image client headers
class HeaderInterceptor(
    private val settings: HeaderSettings,
    private val type: Int,
) : Interceptor {
    /**
     * Runs on OkHttp's calling thread, and each runBlocking call below holds that thread until its
     * provider returns, so a slow provider delays the request. Building from newBuilder() leaves
     * chain.request() itself unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // header() replaces any value the incoming request already had under the same name, so in
        // both branches the values set here win over the caller's.
        when (type) {
            // Each request gets fresh correlation, causation and request ids, so no two calls
            // share them. Optional headers are merged only when their value is non-null, and
            // server config headers (getAll) come last so they override any key above, including X-SCOPE.
            0 -> mapOf(
                "accept" to "application/json",
                "content-type" to "application/json",
                "X-APP-VERSION" to settings.appVersion,
                "X-APP-LOCALE" to (settings.clientSettings.appMarketProvider.currentMarket()?.locale ?: settings.clientSettings.deviceInfoProvider.systemLocale()),
                "X-SYSTEM-LOCALE" to settings.clientSettings.deviceInfoProvider.systemLocale(),
                "X-PLATFORM" to settings.platform,
                "X-CHANNEL" to settings.channel,
                "X-PHONE-SERVICES-PROVIDER" to settings.phoneServicesProvider,
                "X-OS-VERSION" to settings.osVersion,
                "X-INSTANCE-ID" to runBlocking { settings.clientSettings.appInstanceIdProvider.invoke() },
                "X-DEVICE-MANUFACTURER" to settings.deviceManufacturer,
                "X-DEVICE-MODEL" to settings.deviceModel,
                "X-API-VERSION" to settings.apiVersion,
                "X-CORRELATION-ID" to UUID.randomUUID().toString(),
                "X-CAUSATION-ID" to UUID.randomUUID().toString(),
                "X-REQUEST-ID" to UUID.randomUUID().toString(),
                "X-CORRELATION-ORIGIN" to settings.correlationOrigin,
                "X-CAUSATION-ORIGIN" to settings.causationOrigin,
                "User-Agent" to settings.userAgent,
            ).plus(settings.clientSettings.appMarketProvider.currentMarket()?.market?.value?.let { mapOf("X-MARKET" to it) } ?: mapOf())
                .plus(settings.clientSettings.sessionIdProvider.sessionId?.let { mapOf("X-SESSION-ID" to it) } ?: mapOf())
                .plus(settings.clientSettings.getClientCategoryType()?.let { mapOf("X-CLIENT-CATEGORY" to it) } ?: mapOf())
                .plus(runBlocking { settings.clientSettings.userIdProvider.invoke() }?.value?.let { mapOf("X-CLIENT-ID" to it) } ?: mapOf())
                .plus(runBlocking { settings.clientSettings.appUpdateConfigProvider.invoke() }?.configVersion?.let { mapOf("X-APP-CONFIG-VERSION" to it) } ?: mapOf())
                .plus(mapOf("X-SCOPE" to "x3") + settings.clientSettings.serverBaseConfigProvider.getAll())
                .forEach { headerEntry ->
                    requestBuilder.header(
                        name = headerEntry.key,
                        value = headerEntry.value,
                    )
                }

            else -> {
                // Set before the image client headers, so if those also contain User-Agent, their
                // value replaces this one.
                requestBuilder.header(
                    name = "User-Agent",
                    value = settings.userAgent,
                )
                // headers() is called anew for each request, not once per client.
                settings.imageClientSettingsProvider.headers()
                    .forEach { headerEntry ->
                        requestBuilder.header(
                            name = headerEntry.key,
                            value = headerEntry.value,
                        )
                    }
            }
        }

        // The response comes straight from the rest of the chain, and nothing here inspects or
        // retries it.
        return chain.proceed(requestBuilder.build())
    }
}
