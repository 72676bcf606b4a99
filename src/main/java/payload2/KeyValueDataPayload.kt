package payload2

internal data class KeyValueDataPayload(
    /**
     * Key associated with this data value
     */
    private val key: String,
    /**
     * Data value; the map only reports it masked as "***", or empty when blank
     */
    private val value: String?,
) : Payload {
    override val type: String = "keyValueData"

    /**
     * A blank value, such as "  ", is reported as an empty string; a null value stays null.
     */
    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "key" to key,
        "value" to value?.let { if (it.isBlank()) "" else "***" },
    )
}
