/*
 * Reports a device memory total in bytes on demand. STORAGE_MEMORY reads total bytes from the
 * holder's StatFs. Any other type, RAM included, fills an ActivityManager.MemoryInfo and returns
 * its totalMem.
 */
package app.device

import android.app.ActivityManager
import android.os.StatFs
import kotlin.jvm.internal.Lambda
import system.StubRepository

class MemoryProbe(
    val holder: StubRepository, val type: Int,
) : Lambda<Long>(0), Function0<Long> {

    companion object {
        const val STORAGE_MEMORY = 0
        const val RAM = 1
    }

    override fun invoke(): Long = when (type) {
        STORAGE_MEMORY -> (holder.statFs as StatFs?)!!.totalBytes
            else -> ActivityManager.MemoryInfo()
                .also { (holder.activityManager as ActivityManager?)!!.getMemoryInfo(it) }
                .totalMem
    }
}
