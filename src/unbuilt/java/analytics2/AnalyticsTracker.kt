package analytics2

import configuration.LogLevel
import di.DependencyContainer
import payload.AnalyticsEventFactoryHolder
import events.AnalyticsEvent
import interceptors.SdkHeadersInterceptor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.encodeToString
import logging.logDebug
import logging.logError
import logging.logInfo
import logging.logWarning
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import strings.normalizeName
import util.DependencyContainerDelegate
import util.JsonUtil
import util.RandomUtil
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.coroutines.CoroutineContext

internal class AnalyticsTracker(dependencyContainer: DependencyContainer?) : CoroutineScope {
    /**
     * Dependency container, read through a delegate.
     */
    val dependencyContainer: DependencyContainer? by DependencyContainerDelegate(dependencyContainer)

    /**
     * Resolves the analytics base url on first post; the result is cached in endpointUrl.
     */
    private val baseUrlProvider = BaseUrlProvider(dependencyContainer)

    /**
     * Filled once by postEvent and reused for every later event, even when it was set from the
     * default url.
     */
    private var endpointUrl: HttpUrl? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling sibling event coroutines; IO suits the
     * blocking OkHttp call.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.IO

    /**
     * The HTTP client used to send analytics to backend.
     */
    private val httpClient: OkHttpClient =
        dependencyContainer?.networkManager?.okHttpClient
            ?: OkHttpClient.Builder()
                .addInterceptor(
                    SdkHeadersInterceptor(
                        dependencyContainer?.options?.integration,
                        dependencyContainer?.options?.session?.id
                    )
                )
                .build()

    /**
     * Sends the event of the given event builder to the backend if it should be sent,
     * otherwise only logs it to the console.
     *
     * @param eventBuilder builder of the event that to be sent.
     */
    fun trackEvent(eventBuilder: AnalyticsEvent) {
        // Only the launch itself can throw here; build and post errors surface inside the launched
        // coroutines.
        try {
            if (shouldSendEvent(eventBuilder)) {
                eventPostCoroutine(eventBuilder)
            } else {
                consoleLogCoroutine(eventBuilder)
            }
        } catch (ex: Throwable) {
            logError(
                "Failed to log event: ${eventBuilder.name} - ${ex.message}",
                ex
            )
        }
    }

    /**
     * Logs the event to console by way of detecting it.
     *
     * @param analyticsEventHolder holder that helps to access event data.
     */
    fun logEventToConsole(analyticsEventHolder: AnalyticsEventFactoryHolder) {
        try {
            // Pull out data from incoming event
            val analyticsData = analyticsEventHolder.toMap()
            // Convert given data to plain text to be able to print to the console
            val analyticsDataString = try {
                JsonUtil.json.encodeToString(analyticsData)
            } catch (ex: Throwable) {
                JsonUtil.logError(
                    "Failed to serialize object to string: ${ex.message}"
                )
                null
            }
            // Print data to console by way of detecting given event level
            when (analyticsEventHolder.level) {
                EventLevel.Debug ->
                    logDebug(
                        "SDK Event: ${analyticsEventHolder.name}\n$analyticsDataString"
                    )
                EventLevel.Info ->
                    logInfo(
                        "SDK Event: ${analyticsEventHolder.name}\n$analyticsDataString"
                    )
                EventLevel.Error ->
                    logError("SDK Event: ${analyticsEventHolder.name}\n$analyticsDataString")
                else -> Unit
            }
        } catch (ex: Throwable) {
            logError(
                "Failed to log event to console: ${analyticsEventHolder.name} - ${ex.message}",
                ex
            )
        }
    }

    /**
     * Posts the given event to the analytics endpoint, resolving and caching the endpoint first if needed.
     *
     * @param analyticsEvent event to be posted.
     */
    fun postEvent(analyticsEvent: AnalyticsEventFactoryHolder) {
        val eventName = analyticsEvent.name
        // Checked without locking, so concurrent first posts may each resolve the url; the last
        // write wins with the same result.
        var url = endpointUrl
        if (url == null) {
            url = try {
                val baseUrl = baseUrlProvider.getBaseUrl()
                val parsedUrl = baseUrl.toHttpUrlOrNull()
                // An unparsable base url, including the empty string returned on failure, falls
                // back to the default endpoint.
                if (parsedUrl == null) {
                    logError("Unparsable base url, make sure you are working with right url")
                    baseUrlProvider.defaultUrl()
                } else {
                    val urlBuilder = parsedUrl.newBuilder()
                    val urlString = parsedUrl.toString()
                    // Append the SDK version segment when the base url ends with the in-app path
                    if (!parsedUrl.pathSegments.contains("inappsdk-android-v2.7.1")) {
                        if (urlString.endsWith("in-app") || urlString.endsWith("in-app/")) {
                            urlBuilder.addPathSegment("inappsdk-android-v2.7.1")
                        }
                    }
                    urlBuilder.build()
                }
            } catch (ex: Throwable) {
                logError("Failed to resolve endpoints for analytics, setting production endpoints as default.")
                baseUrlProvider.defaultUrl()
            }
            // A null default url is also cached, so later posts skip resolving and log the
            // unset-url error.
            endpointUrl = url
        }
        if (url != null) {
            try {
                val urlBuilder = url.newBuilder()
                urlBuilder.addPathSegment(eventName)
                // Random non-negative id in [0, Int.MAX_VALUE) per request.
                urlBuilder.addQueryParameter("iid", RandomUtil.random.nextInt(Int.MAX_VALUE).toString())
                val sessionId = analyticsEvent.data.session.sessionId
                    ?: dependencyContainer?.options?.session?.id
                urlBuilder.addQueryParameter("sid", sessionId)
                // Seconds since epoch with six decimals, e.g. 1700000000123 ms gives
                // "1700000000.123000"; the English locale forces a dot separator.
                val timestamp = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.ENGLISH))
                    .format(System.currentTimeMillis() / 1000.0)
                urlBuilder.addQueryParameter("timestamp", timestamp)
                val analyticsData = analyticsEvent.toMap()
                val body = JsonUtil.json.encodeToString(analyticsData)
                    .toRequestBody("application/json".toMediaType())
                val request = Request.Builder()
                    .post(body)
                    .url(urlBuilder.build())
                    .build()
                // Blocking call; this method must run off the main thread, as the launched
                // coroutines ensure.
                httpClient.newCall(request).execute().use { response ->
                    // The response is closed when this block ends.
                    if (response.isSuccessful) {
                        logDebug("Submitted $logLevel: $eventName")
                    } else {
                        logWarning("$eventName + failed: ${response.code}, ${response.message}")
                    }
                }
            } catch (ex: Throwable) {
                // Errors are logged, not rethrown, so the caller's catch blocks do not see them.
                logError(
                    "Failed to post event with exception: $eventName - ${ex.message}",
                    ex
                )
            }
        } else {
            logError("Failed to post event. Analytics url was not correctly set.")
        }
    }

    /**
     * Specifies if the given event should be sent to backend or print to console.
     *
     * @param eventBuilder builder of the event to be checked.
     *
     * @return true if event can be sent, otherwise not
     */
    fun shouldSendEvent(eventBuilder: AnalyticsEvent): Boolean {
        val configurations = dependencyContainer?.configManager?.analyticsConfigurations
        if (configurations != null) {
            // Names are normalized on both sides so matching ignores differences normalizeName
            // removes.
            val eventName = normalizeName(eventBuilder.name)
            val excludedEvents = configurations
                .mapNotNull { it?.payload?.analytics?.excludedEvents }
                .flatten()
                .map { normalizeName(it) }
            // Exclusion wins over inclusion when an event appears in both lists.
            if (excludedEvents.contains(eventName)) {
                return false
            }
            val includedEvents = configurations
                .mapNotNull { it?.payload?.analytics?.includedEvents }
                .flatten()
                .map { normalizeName(it) }
            if (includedEvents.contains(eventName)) {
                return true
            }
        }
        // Takes the first configured level across all configurations, else the companion logLevel.
        val level = dependencyContainer?.configManager?.analyticsConfigurations
            ?.mapNotNull { it?.payload?.analytics?.level }
            ?.firstOrNull()
            ?: logLevel
        return when (level) {
            // Each level admits its own severity and above: ERROR sends only errors, INFO sends
            // info and errors.
            LogLevel.ERROR -> eventBuilder.level == EventLevel.Error
            LogLevel.INFO -> {
                val eventLevel = eventBuilder.level
                eventLevel == EventLevel.Info || eventLevel == EventLevel.Error
            }
            LogLevel.DEBUG -> true
            LogLevel.OFF -> false
        }
    }

    companion object {
        /**
         * Shared by all trackers; used when no configuration gives a level, and printed in the
         * success log.
         */
        var logLevel: LogLevel =
            LogLevel.INFO

        private val exceptionHandler by lazy {
            CoroutineExceptionHandler { _, _ -> }
        }
    }
}
