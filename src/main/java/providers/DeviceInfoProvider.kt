package providers

import android.os.Build
import java.util.Locale

/**
 * The device's OS version, model and locale, as the request headers send them.
 */
class DeviceInfoProvider {
    fun getOsVersion(): String? = Build.VERSION.RELEASE

    fun getModel(): String? = Build.MODEL

    val manufacturer: String get() = Build.MANUFACTURER

    val systemApiVersion: Int get() = Build.VERSION.SDK_INT

    fun systemLocale(): String = Locale.getDefault().toString()

    companion object {
        /** The device's locale code, for callers without an instance (as [systemLocale]). */
        @JvmStatic
        fun defaultLocaleCode(): String = Locale.getDefault().toString()
    }
}
