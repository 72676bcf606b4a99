/*
 * Describes an activity as a Payload of type "activity". Its toMap adds only the fields that are
 * not null, always in the same key order.
 */
package payload2

internal data class ActivityPayload(
    private val activityName: String?,
    private val packageName: String?,
    private val action: String?,
    private val categories: Set<String>?,
) : Payload {
    override val type: String
        get() = "activity"

    override fun toMap(): LinkedHashMap<String, String?> =
        LinkedHashMap<String, String?>()
            .apply {
                if (activityName != null) {
                    put("activityName", activityName)
                }

                if (packageName != null) {
                    put("packageName", packageName)
                }

                if (action != null) {
                    put("action", action)
                }

                // Categories are joined with commas and no spaces, so {"a","b"} becomes "a,b". The
                // set's iteration order decides the sequence, and an empty set gives an empty
                // string.
                if (categories != null) {
                    put("categories", categories.joinToString(separator = ","))
                }
            }
}
