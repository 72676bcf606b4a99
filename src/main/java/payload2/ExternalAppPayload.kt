/*
 * Reports an external app URL and its availability as an "externalApp" payload. Availability
 * contributes its value, or null when absent.
 */
package payload2

import result.AppAvailability

internal data class ExternalAppPayload(
    private val url: String?,
    private val availability: AppAvailability?,
) : Payload {
    override val type: String = "externalApp"

    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "url" to url,
        "availability" to availability?.value,
    )
}
