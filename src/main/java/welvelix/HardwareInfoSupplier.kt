/*
 * Builds a hardware-info object on each call: kind 0 gives a MediaCodecList, and any other kind
 * gives StatFs for the system root directory. The companion holds one shared supplier per kind.
 */
package welvelix

import android.media.MediaCodecList
import android.os.Environment
import android.os.StatFs

internal class HardwareInfoSupplier(
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> MediaCodecList(1)
            else -> StatFs(Environment.getRootDirectory().absolutePath)
        }

    companion object {
        val codecListSupplier = HardwareInfoSupplier(0)
        val rootStatFsSupplier = HardwareInfoSupplier(1)
    }
}
