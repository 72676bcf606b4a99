/*
 * Wraps an optional bridge version as a one-entry "messageBridge" map whose value may be null.
 */
package payload2

internal data class MessageBridgePayload(
    val version : String?
) : Payload {

    override val type = "messageBridge"

    override fun toMap(): Map<String, String?> = mutableMapOf(
        "version" to version,
    )
}
