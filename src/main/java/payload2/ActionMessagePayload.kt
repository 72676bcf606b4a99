package payload2

// Implement using data class for auto toString, equals, hashCode
data class ActionMessagePayload(
    private val id: String?,
    private val action: String?,
    private val sender: String?,
    private val receiver: String?,
    private val params: Map<String, String?>?,
    private val source: String,
) : Payload {
    override val type: String
        get() = "actionMessage"

    /**
     * Same layout as the web view message map, with "source" added after "receiver".
     */
    override fun toMap(): LinkedHashMap<String, String?> {
        val map =
            linkedMapOf(
                "action" to action,
                "sender" to sender,
                "id" to id,
                "receiver" to receiver,
                "source" to source,
            )
        // Null or empty params give one "params" entry set to null instead of per-key entries.
        if (!params.isNullOrEmpty()) {
            // Parameter values are masked; only blank values stay visible as such.
            for ((key, value) in params) {
                // Null stays null, blank becomes empty, other values become "***".
                map["param-$key"] = value?.let { if (it.isBlank()) "" else "***" }
            }
            return map
        }
        map["params"] = null
        return map
    }
}
