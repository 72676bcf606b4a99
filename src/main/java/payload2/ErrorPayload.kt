/*
 * Wraps an error's name and message as an "error" payload; either may map to null.
 */
package payload2

internal data class ErrorPayload(
    private val name: String?,
    private val message: String?,
) : Payload {
    override val type: String = "error"

    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "name" to name,
        "message" to message,
    )
}
