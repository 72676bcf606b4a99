/*
 * Reports an SDK controller instance and its placement as a "commonSdkController" payload, with
 * hand-written equality and hashing over both values.
 */
package payload2

import app.placement.Placement

internal class CommonSdkControllerPayload(
    private val integration: Placement?,
    private val instanceId: String?,
) : Payload {
    override val type: String = "commonSdkController"

    /**
     * integration contributes the name of its type, or null when the placement or its type is
     * null.
     */
    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "instanceId" to instanceId,
        "integration" to integration?.type?.name,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonSdkControllerPayload) return false
        return instanceId == other.instanceId && integration == other.integration
    }

    /**
     * A null value counts as 0, so hashes 2 and 5 give 2*31+5 = 67. This agrees with equals, which
     * compares the same two values.
     */
    override fun hashCode(): Int =
        (instanceId?.hashCode() ?: 0) * 31 + (integration?.hashCode() ?: 0)

    override fun toString(): String =
        "CommonSdkControllerPayload(instanceId=$instanceId, integration=$integration)"
}
