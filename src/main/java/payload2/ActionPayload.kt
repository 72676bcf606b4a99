/*
 * Reports an action as a Payload of type "action" whose map holds only the name.
 */
package payload2

internal data class ActionPayload(
    private val name: String,
) : Payload {
    override val type: String
        get() = "action"

    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf("name" to name)
}
