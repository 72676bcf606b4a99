/*
 * Wraps a single optional return URL as a "returnUrl" map entry.
 */
package payload2

internal data class ReturnUrlPayload(
    val url : String?
) : Payload {

    override val type = "returnUrl"

    override fun toMap(): Map<String, String?> = mutableMapOf(
        "url" to url
    )
}
