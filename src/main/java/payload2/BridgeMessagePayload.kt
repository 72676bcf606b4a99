/*
 * Carries bridge message details, including staging and production endpoints, as a "bridgeMessage"
 * payload.
 */
package payload2

internal data class BridgeMessagePayload(
    private val action: String?,
    private val receiverName: String?,
    private val bridgeVersion: String?,
    private val bridgeEndpointsAnalyticEndpointStaging: String?,
    private val bridgeEndpointsAnalyticEndpointProduction: String?,
    private val bridgeEndpointsDeviceInfoStaging: String?,
    private val bridgeEndpointsDeviceInfoProduction: String?,
) : Payload {
    /**
     * Tag identifying the payload kind; it is kept apart from the entries toMap returns.
     */
    override val type: String = "bridgeMessage"

    /**
     * Keys mirror the property names in declaration order. A null property keeps its key, mapped
     * to null, so the map always holds seven entries.
     */
    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "action" to action,
        "receiverName" to receiverName,
        "bridgeVersion" to bridgeVersion,
        "bridgeEndpointsAnalyticEndpointStaging" to bridgeEndpointsAnalyticEndpointStaging,
        "bridgeEndpointsAnalyticEndpointProduction" to bridgeEndpointsAnalyticEndpointProduction,
        "bridgeEndpointsDeviceInfoStaging" to bridgeEndpointsDeviceInfoStaging,
        "bridgeEndpointsDeviceInfoProduction" to bridgeEndpointsDeviceInfoProduction,
    )
}
