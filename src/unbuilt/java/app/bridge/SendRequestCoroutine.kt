/*
 * Runs an HTTP request for a web view message and sends its response back through the handler. The
 * request is performed on the IO dispatcher while the caller suspends. The response is then
 * delivered in a separate coroutine on Main, which the function does not wait for.
 */
package app.bridge

import app.messaging.WebViewMessage
import app.nativebridge.NativeMessageHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.sendRequest(
    requestHandler: HttpRequestHandler,
    url: String,
    method: String,
    body: String?,
    headers: Map<String, String>?,
    followRedirects: Boolean,
    timeout: Int,
    message: WebViewMessage,
    nativeFunctionsController: NativeMessageHandler
) {
    val httpRequest = HttpRequest(url, method, body, headers, followRedirects, timeout)
    val response = withContext(Dispatchers.IO) {
        requestHandler.performRequest(httpRequest)
    }
    launch(Dispatchers.Main) {
        requestHandler.sendResponse(message, response, nativeFunctionsController)
    }
}
