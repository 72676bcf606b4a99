/*
 * Describes a web view as a Payload of type "webView". Its toMap always emits all four keys, even
 * when values are null.
 */
package payload2

import app.serialization.WebViewType

// Implement using data class for auto toString, equals, hashCode
data class WebViewPayload(
    private val webViewUrl: String?,
    private val webViewInstanceId: String?,
    private val windowClassName: String?,
    private val webViewType: WebViewType?,
) : Payload {
    override val type: String
        get() = "webView"

    /**
     * The "type" entry holds webViewType's type string, or null when no webViewType is set.
     */
    override fun toMap(): LinkedHashMap<String, String?> =
        linkedMapOf(
            "webViewUrl" to webViewUrl,
            "webViewInstanceId" to webViewInstanceId,
            "windowClassName" to windowClassName,
            "type" to webViewType?.type,
        )
}
