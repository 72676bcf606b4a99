/*
 * Describes the host app as a "merchant" payload by flattening its fields into a string map under
 * wire keys. appName is sent as "name" and platform as "crossPlatform", which may be null.
 */
package payload2

internal data class MerchantInfoPayload(
    val appName : String,
    val packageName : String,
    val version : String,
    val buildNumber : String,
    val minimumOSVersion : String,
    val targetOSVersion : String,
    val kotlinVersion : String,
    val platform : String?,
) : Payload {

    override val type = "merchant"

    override fun toMap(): Map<String, String?> = mapOf(
        "name" to appName,
        "buildNumber" to buildNumber,
        "packageName" to packageName,
        "version" to version,
        "minimumOSVersion" to minimumOSVersion,
        "targetOSVersion" to targetOSVersion,
        "kotlinVersion" to kotlinVersion,
        "crossPlatform" to platform
    )
}
