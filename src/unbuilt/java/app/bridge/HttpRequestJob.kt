/*
 * Executes one HttpRequest and always returns an HttpResponse instead of throwing. Failures while
 * building the request map to a 400, and failures during the call map to a 503. Otherwise,
 * OkHttp's status, headers, message and body are copied into the response. The client comes from
 * the SDK's networkManager when available; otherwise a new client is created with an
 * SdkInterceptor.
 */
package app.bridge

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal class HttpRequestJob(
    private val handler: HttpRequestHandler,
    private val request: HttpRequest
) {
    suspend fun execute(): HttpResponse {
        // Build the request and return an error if the request is invalid.
        val okhttpRequest = try {
            HttpRequestHandler.buildRequest(handler, request)
        } catch (throwable: Throwable) {
            val message = throwable.message ?: "Exception thrown while creating the network request: $request"
            logError(message, message)
            return HttpRequestHandler.errorResponse(400, message)
        }
        // Use the SDK's client if there is one, otherwise a new client with the SDK interceptor.
        val networkManager = handler.dependencyContainer?.networkManager
        val clientBuilder = if (networkManager != null) {
            // newBuilder shares the SDK client's connection pool and interceptors while keeping
            // these per-request settings off the shared client.
            networkManager.okHttpClient.newBuilder()
        } else {
            val config = handler.dependencyContainer?.integrationController?.config
            val merchantId = handler.dependencyContainer?.integrationController?.merchantId?.value
            OkHttpClient.Builder().apply { addInterceptor(SdkInterceptor(config, merchantId)) }
        }
        val client: OkHttpClient = clientBuilder
            .apply {
                // The same flag governs HTTP and HTTPS redirects, including cross-protocol ones.
                this.followRedirects(request.followRedirects)
                this.followSslRedirects(request.followRedirects)
                // callTimeout bounds the whole call, so a timeout of 60 allows 60 seconds from
                // start to body read.
                this.callTimeout(request.timeout.toLong(), TimeUnit.SECONDS)
            }
            .build()
        return try {
            // Make the request and return error if unsuccessful.
            val okhttpResponse = client.newCall(okhttpRequest).execute()
            okhttpResponse.use { response ->
                val status = response.code.toString()
                val headers = response.headers.toMultimap()
                val message = response.message
                // An empty body becomes null, so sendResponse leaves out the body key.
                val body = response.body?.string().takeIf { !it.isNullOrEmpty() }
                HttpResponse(
                    status = status,
                    headers = headers,
                    body = body,
                    message = message
                )
            }
        } catch (throwable: Throwable) {
            val message = throwable.message ?: "Exception thrown while making the network request: $request"
            logError(message, message)
            HttpRequestHandler.errorResponse(503, message)
        }
    }
}
