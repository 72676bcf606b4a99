/*
 * Captures one web resource request as a "webResourceRequest" payload. The three flags become
 * "true", "false" or null, and requestHeaders is sent as given under "headers".
 */
package payload2

internal data class WebResourceRequestPayload(
    val url : String?,
    val isForMainFrame : Boolean?,
    val isRedirect : Boolean?,
    val hasGesture : Boolean?,
    val method : String?,
    val requestHeaders : String?
) : Payload {

    override val type = "webResourceRequest"

    override fun toMap(): Map<String, String?> = mapOf(
        "url" to url,
        "isForMainFrame" to isForMainFrame?.toString(),
        "isRedirect" to isRedirect?.toString(),
        "hasGesture" to hasGesture?.toString(),
        "method" to method,
        "headers" to requestHeaders
    )
}
