/*
 * Holds device environment, OS, OS version and model. The os and osVersion values default at
 * construction, and the companion holds the two environment values.
 */
package app.serialization

import android.os.Build
import kotlinx.serialization.Serializable

@Serializable(with = DeviceDetailsSerializer::class)
data class DeviceDetails(
    val environment: String?,
    val os: String? = "android",
    val osVersion: String? = Build.VERSION.RELEASE,
    val model: String?,
) {
    companion object {
        const val PHYSICAL_DEVICE = "physical"
        const val EMULATOR = "emulator"
    }
}
