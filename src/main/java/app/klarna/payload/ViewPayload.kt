/*
 * Describes a view instance as a "view" payload, which toMap turns into an ordered map of strings.
 */
package app.klarna.payload

import payload2.Payload

data class ViewPayload(
    val instanceId: String,
    val windowClassName: String?,
    val attached: Boolean
) : Payload {
    override val type: String get() = "view"
    /**
     * linkedMapOf keeps insertion order; the Boolean is sent as "true" or "false", and a null
     * windowClassName stays in the map as a null value rather than being dropped.
     */
    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "attached" to attached.toString(),
        "instanceId" to instanceId,
        "windowClassName" to windowClassName
    )

    // Hash and text form list the fields as attached, instanceId, windowClassName
    override fun hashCode(): Int =
        (attached.hashCode() * 31 + instanceId.hashCode()) * 31 + (windowClassName?.hashCode() ?: 0)

    override fun toString(): String =
        "ViewPayload(attached=$attached, instanceId=$instanceId, windowClassName=$windowClassName)"
}
