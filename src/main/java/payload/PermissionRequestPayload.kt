/*
 * Reports a permission request under the "permissions" type, joining each permission list into one
 * comma-separated string.
 */
package payload

import payload2.Payload

data class PermissionRequestPayload(
    private val permissionsRequested: ArrayList<String>,
    private val permissionsGranted: Collection<String>?,
    private val permissionsDenied: Collection<String>?
) : Payload {
    /**
     * Absent granted or denied lists stay null; [CAMERA, MIC] becomes "CAMERA,MIC".
     */
    override fun toMap() = linkedMapOf(
        "permissionsRequested" to permissionsRequested.joinToString(","),
        "permissionsGranted" to permissionsGranted?.joinToString(","),
        "permissionsDenied" to permissionsDenied?.joinToString(",")
    )

    override val type = "permissions"
}
