package payload2

/**
 * Status payload carrying either a web view wrapper instance id or a map of component status params.
 */
internal class StatusPayload : Payload {
    /**
     * 0 means a wrapper instance id, 1 means component status params; set only by the
     * constructors.
     */
    private val kind: Int
    private val value: Any?

    constructor(instanceId: String?) {
        kind = 0
        value = instanceId
    }

    constructor(params: Map<String, String?>) {
        kind = 1
        value = params
    }

    override val type: String
        get() =
            when (kind) {
                0 -> "webViewWrapper"
                else -> "componentStatus"
            }

    @Suppress("UNCHECKED_CAST")
    override fun toMap(): LinkedHashMap<String, String?> =
        when (kind) {
            // Kind 1 copies the params into a new map, so later changes to the result do not touch
            // the stored map.
            0 -> linkedMapOf("instanceId" to (value as String?))
            else -> LinkedHashMap(value as Map<String, String?>)
        }
}
