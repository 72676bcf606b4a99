/*
 * Describes the device as a "device" payload whose map holds the system, model and OS version
 * strings in that order.
 */
package payload2

import android.os.Build

internal data class DeviceInfoPayload(
    private val system: String = "android",
    private val model: String,
    private val osVersion: String? = Build.VERSION.RELEASE,
) : Payload {
    override val type: String = "device"

    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "system" to "android",
        "model" to model,
        "osVersion" to Build.VERSION.RELEASE,
    )
}
