/*
 * Bridges "httpRequest" messages from the web view to native HTTP calls and answers each with an
 * "httpResponse" message. The incoming params are checked in order: url, method, followRedirects,
 * headers, then timeout. Any missing or malformed required field gets an immediate 400 reply.
 * Valid requests become an HttpRequest that runs in a coroutine on Dispatchers.IO through
 * HttpRequestJob, and its result returns through sendResponse. When the dependency container
 * provides builderConfigurator, one analytics event is sent when a request arrives and another
 * after each reply.
 */
package app.bridge

import app.analytics.AnalyticsEvent
import payload.AnalyticsEventFactory
import analytics2.AnalyticsEventName
import app.nativebridge.MessageHandler
import app.messaging.WebViewMessage
import app.payload2.HttpRequestPayload
import app.payload2.HttpResponsePayload
import app.result.DefaultConfigs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale
import kotlin.coroutines.CoroutineContext

internal class HttpRequestHandler(
    hostDataProvider: HostDataProvider
) : MessageHandler, CoroutineScope {

    /**
     * Resolved from hostDataProvider through a delegate and may be null; when it is, analytics is
     * skipped and HttpRequestJob builds its own client.
     */
    val dependencyContainer: DependencyContainer? by DependencyContainerDelegate(hostDataProvider)
    /**
     * A SupervisorJob keeps one failing request coroutine from cancelling the scope or other
     * requests in flight.
     */
    private val jobScope = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + jobScope

    override fun canHandle(message: WebViewMessage): Boolean {
        return message.action == "httpRequest"
    }

    override fun handle(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        if (message.action == "httpRequest") {
            // The request analytics event is sent before validation, so rejected requests are
            // recorded too, with their raw string params.
            dependencyContainer?.builderConfigurator?.let { analyticsManager ->
                val analyticsEvent : AnalyticsEvent = AnalyticsEventFactory.create(AnalyticsEventName.HTTP_REQUEST)
                analyticsEvent.addPayload(HttpRequestPayload(url = message.params["url"],
                    followRedirects = message.params["followRedirects"],
                    method = message.params["method"],
                    headers = message.params["headers"],
                    timeout = message.params["timeout"]
                ) )
                analyticsManager.send( analyticsEvent)
            }
            val url = message.params["url"]
            // A null, empty or whitespace-only url falls through to the else branch and is
            // answered with a 400.
            if (!url.isNullOrBlank()) {
                val method = message.params["method"]
                if (method.isNullOrBlank()) {
                    val reason = "Missing method field in the httpRequest message params."
                    logError(reason, reason)
                    sendResponse(message, errorResponse(400, reason), nativeFunctionsController)
                    return
                }
                val followRedirects = message.params["followRedirects"]
                // Only presence is checked here; at the next step any value other than a
                // case-insensitive "true" becomes false, so "yes" means no redirects.
                if (followRedirects == null) {
                    val reason = "Missing followRedirects field in the httpRequest message params."
                    logError(reason, reason)
                    sendResponse(message, errorResponse(400, reason), nativeFunctionsController)
                    return
                }
                val shouldFollowRedirects = followRedirects.toBoolean()
                // Headers are a JSON object mapping each name to a list of values, such as
                // {"Accept":["a","b"]}. An absent field gives null, which means no headers are
                // set. Unparseable JSON is answered with a 400.
                val headers = try {
                    message.params["headers"]?.let { headers ->
                        DefaultConfigs.json.decodeFromString<Map<String, List<String>>?>(headers)
                    }
                } catch (throwable: Throwable) {
                    val headers = message.params["headers"]
                    val reason = "Invalid headers field in the httpRequest message params: $headers"
                    logError(reason, reason)
                    sendResponse(message, errorResponse(400, reason), nativeFunctionsController)
                    return
                }
                val body = message.params["body"]
                // The timeout is in seconds. A missing value defaults to 60, and a non-integer
                // such as "5s" is logged and also falls back to 60 instead of being rejected.
                val timeout = try {
                    val timeoutString = message.params["timeout"]
                    timeoutString?.toInt() ?: DEFAULT_REQUEST_TIMEOUT
                } catch (throwable: Throwable) {
                    val timeoutString = message.params["timeout"]
                    val reason = "Failed to read timeout field in the httpRequest message params: $timeoutString"
                    logError(this, reason)
                    DEFAULT_REQUEST_TIMEOUT
                }
                // handle returns before the call completes; the reply is sent later from this
                // coroutine.
                launch(Dispatchers.IO) {
                    val request = HttpRequest(
                        url = url,
                        method = method,
                        body = body,
                        headers = headers,
                        followRedirects = shouldFollowRedirects,
                        timeout = timeout
                    )
                    val response = HttpRequestJob(this@HttpRequestHandler, request).execute()
                    sendResponse(message, response, nativeFunctionsController)
                }
            } else {
                val reason = "Missing url field in the httpRequest message params."
                logError(reason, reason)
                sendResponse(message, errorResponse(400, reason), nativeFunctionsController)
            }
        }
    }


    /**
     * Status is always included, and headers are always a JSON string. Body and message are added
     * only when they are non-null, so the web side must treat them as optional.
     */
    internal fun sendResponse(
        message: WebViewMessage,
        response: HttpResponse,
        nativeFunctionsController: NativeFunctionsController
    ) {
        val params = mutableMapOf<String, Any?>()
        params["status"] = response.status
        // If header serialization throws, the encoded empty map "{}" is sent instead.
        params["headers"] = try {
            DefaultConfigs.json.encodeToString<Map<String, List<String>>>(response.headers)
        } catch (throwable: Throwable) {
            logError(DefaultConfigs, "Failed to serialize object to string: $throwable")
            null
        } ?: DefaultConfigs.json.encodeToString<Map<String, List<String>>>(mapOf())
        response.body?.let { params["body"] = it }
        response.message?.let { params["message"] = it }
        // The reply reuses the request's id and targets its sender so the web side can match it to
        // the pending call.
        val responseMessage = WebViewMessage(
            action = "httpResponse",
            sender = "Native",
            target = message.sender,
            id = message.id,
            params = params as Map<String, Any?>,
            wrapper = null
        )
        nativeFunctionsController.send(responseMessage)
        // The response analytics event carries status, headers and message but not the body.
        dependencyContainer?.builderConfigurator?.let { analyticsManager ->
            val analyticsEvent : AnalyticsEvent = AnalyticsEventFactory.create(AnalyticsEventName.HTTP_RESPONSE)
            analyticsEvent.addPayload(HttpResponsePayload(status = params["status"] as String?,
                headers = params["headers"] as String?,
                message = params["message"] as String?
            ) )
            analyticsManager.send( analyticsEvent)
        }
    }

    companion object {
        private const val DEFAULT_REQUEST_TIMEOUT = 60

        /**
         * Error replies always have string status, empty headers and no body; errorResponse(400,
         * reason) yields status "400" with reason as the message.
         */
        fun errorResponse(status: Int, message: String): HttpResponse {
            val statusString = status.toString()
            val headers = mutableMapOf<String, List<String>>()
            return HttpResponse(
                status = statusString,
                headers = headers,
                message = message,
                body = null
            )
        }

        /**
         * Any exception thrown here, for example from an unparsable url or an OkHttp method/body
         * combination it refuses, is caught by HttpRequestJob and turned into a 400.
         */
        fun buildRequest(handler: HttpRequestHandler, request: HttpRequest): Request {
            val requestBuilder = Request.Builder().apply {
                url(request.url)
                // Uppercasing with a fixed English locale turns "get" into "GET" regardless of the
                // device locale.
                val method = request.method.uppercase(Locale.ENGLISH)
                // A blank body is treated as no body, and the body is sent without a media type.
                val body = request.body?.takeUnless { it.isBlank() }?.toRequestBody(null)
                method(method, body)
                // add rather than set keeps each listed value, so {"X":["1","2"]} produces two X
                // header lines.
                request.headers?.let {
                    val headersBuilder = Headers.Builder()
                    for ((key, values) in it) {
                        for (value in values) {
                            headersBuilder.add(key, value)
                        }
                    }
                    headers(headersBuilder.build())
                }
            }
            return requestBuilder.build()
        }
    }
}
