/*
 * Gathers hardware identity and display metrics into a "deviceData" payload. toMap turns every
 * value into a string so the result fits the Payload map type, and keeps a fixed key order.
 */
package payload2

import android.os.Build

/**
 * Only model, the display metrics and runningOnEmulator lack defaults, so callers must pass them.
 */
internal data class ExtendedDeviceInfoPayload(
    private val board: String? = Build.BOARD,
    private val brand: String? = Build.BRAND,
    private val device: String? = Build.DEVICE,
    private val model: String,
    private val hardware: String? = Build.HARDWARE,
    private val manufacturer: String? = Build.MANUFACTURER,
    private val version: String? = Build.VERSION.RELEASE,
    private val density: Float?,
    private val densityDpi: Int?,
    private val scaledDensity: Float?,
    private val xdpi: Float?,
    private val ydpi: Float?,
    private val heightPixels: Int?,
    private val widthPixels: Int?,
    private val runningOnEmulator: Boolean,
    private val runningOnRooted: Boolean? = null,
) : Payload {
    override val type: String = "deviceData"

    /**
     * Numbers use Kotlin's toString, so density 2.75f gives "2.75" and heightPixels 2400 gives
     * "2400". A null metric, or runningOnRooted left at its null default, stays null, while
     * runningOnEmulator is always "true" or "false".
     */
    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "board" to Build.BOARD,
        "brand" to Build.BRAND,
        "device" to Build.DEVICE,
        "model" to model,
        "hardware" to Build.HARDWARE,
        "manufacturer" to Build.MANUFACTURER,
        "version" to Build.VERSION.RELEASE,
        "density" to density?.toString(),
        "densityDpi" to densityDpi?.toString(),
        "scaledDensity" to scaledDensity?.toString(),
        "xdpi" to xdpi?.toString(),
        "ydpi" to ydpi?.toString(),
        "heightPixels" to heightPixels?.toString(),
        "widthPixels" to widthPixels?.toString(),
        "runningOnEmulator" to runningOnEmulator.toString(),
        "runningOnRooted" to runningOnRooted?.toString(),
    )
}
