/*
 * Carries a web view message as a Payload of type "webViewMessage" and turns it into an ordered
 * string map with parameter values masked. Equality and hashing are hand-written over the same
 * five fields.
 */
package payload2

class WebViewMessagePayload(
    private val action: String?,
    private val sender: String?,
    private val receiver: String?,
    private val id: String?,
    private val params: Map<String, String?>?,
) : Payload {
    override val type: String
        get() = "webViewMessage"

    override fun toMap(): LinkedHashMap<String, String?> {
        val map =
            linkedMapOf(
                "action" to action,
                "sender" to sender,
                "id" to id,
                "receiver" to receiver,
            )
        // With params null or empty, one "params" key mapped to null is added instead. Otherwise
        // each entry becomes "param-<key>": {"q":"abc","e":" "} gives param-q="***" and
        // param-e="", and a null value stays null.
        if (!params.isNullOrEmpty()) {
            // Parameter values are masked; only blank values stay visible as such.
            for ((key, value) in params) {
                map["param-$key"] = value?.let { if (it.isBlank()) "" else "***" }
            }
            return map
        }
        map["params"] = null
        return map
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewMessagePayload) return false
        return action == other.action &&
            sender == other.sender &&
            receiver == other.receiver &&
            params == other.params &&
            id == other.id
    }

    /**
     * Combines the fields that equals compares, so equal payloads hash alike. A null field counts
     * as 0.
     */
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (receiver?.hashCode() ?: 0)
        result = 31 * result + (params?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "WebViewMessagePayload(action=$action, sender=$sender, receiver=$receiver, params=$params, id=$id)"
}
