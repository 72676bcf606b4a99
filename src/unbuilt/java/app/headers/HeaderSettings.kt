package app.headers

import android.os.Build
import com.valvotra.api.model.APIHeaderChannel
import com.valvotra.api.model.APIHeaderClientOrigin
import com.valvotra.api.model.APIHeaderPlatform
import bff.BffClientDependencies
import imageclient.ImageClientSettings
import java.util.Locale

class HeaderSettings(
    private val clientSettingsProvider: BffClientDependencies,
    val imageClientSettingsProvider: ImageClientSettings,
) {
    /**
     * Values below are read once at construction, so userAgent and the build fields stay fixed for
     * the life of this instance.
     */
    val clientSettings = clientSettingsProvider.bffHeadersValueProvider
    private val deviceInfo = clientSettingsProvider.clientProvider
    private val errorReporter = clientSettingsProvider.cache
    val appVersion = "5.9.0.31-gms"
    val platform = APIHeaderPlatform.ANDROID.value
    val channel = APIHeaderChannel.MOBILE.value
    /**
     * Upper-cased with Locale.ROOT so the result does not depend on the device locale.
     */
    val phoneServicesProvider = "storeGms".uppercase(Locale.ROOT)
    val osVersion = Build.VERSION.SDK_INT.toString()
    /**
     * Falls back to an empty string so the header value is never null.
     */
    val deviceManufacturer: String = Build.MANUFACTURER ?: ""
    val deviceModel: String = Build.MODEL ?: ""
    /**
     * valueOf throws IllegalArgumentException if the enum has no such constant, which would fail
     * construction.
     */
    val causationOrigin: String = APIHeaderClientOrigin.valueOf("EOB_MOBILE_ANDROID").value
    val correlationOrigin: String = APIHeaderClientOrigin.valueOf("EOB_MOBILE_ANDROID").value
    val apiVersion = "1.41.221"
    val userAgent = clientSettings.userAgent()
}
