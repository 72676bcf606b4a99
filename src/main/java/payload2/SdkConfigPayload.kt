/*
 * Wraps an optional config version as a one-entry "sdkConfig" map whose value may be null.
 */
package payload2

internal data class SdkConfigPayload(
    val version : String?
) : Payload {

    override val type = "sdkConfig"

    override fun toMap(): Map<String, String?> = mutableMapOf(
        "version" to version,
    )
}
