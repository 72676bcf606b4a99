/*
 * Reports why the internal browser closed as an "internalBrowser" payload with a single nullable
 * entry.
 */
package payload2

internal data class InternalBrowserPayload(
    private val closeReason: String?,
) : Payload {
    override val type: String = "internalBrowser"

    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "closeReason" to closeReason,
    )
}
