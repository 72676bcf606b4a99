package system

import android.app.ActivityManager
import android.os.StatFs

/**
 * The device services that `app.device.MemoryProbe` reads: the storage's StatFs and the
 * ActivityManager; either may be missing.
 */
class StubRepository(
    val statFs: StatFs?,
    val activityManager: ActivityManager?,
)
