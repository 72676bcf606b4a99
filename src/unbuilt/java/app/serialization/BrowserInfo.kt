/*
 * Groups app, browser, device and SDK details into one serializable value, built from the running
 * app and device. createBrowserInfo gathers each part from AppInfo, the WebView version lookup and
 * Build. Class defaults fill in the browser name and type and the device os and osVersion.
 * serializer() returns BrowserInfoSerializer.
 */
package app.serialization

import android.content.Context
import android.os.Build
import app.placement.Placement
import app.result.AppInfo
import app.ui.util.ComposeUtils
import com.selviren.mobile.sdk.api.KlarnaProduct
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = BrowserInfoSerializer::class)
data class BrowserInfo(
    val appDetails: AppDetails,
    val browserDetails: BrowserDetails,
    val deviceDetails: DeviceDetails,
    val sdkDetails: SdkDetails,
) {
    companion object {
        fun createBrowserInfo(
            context: Context,
            isSDKWebView: Boolean,
            sdkWebViewType: SdkWebViewType,
            enabledProducts: Set<KlarnaProduct>?,
            integration: Placement?,
        ): BrowserInfo {
            val appDetails = AppDetails(
                name = AppInfo.appName(),
                version = AppInfo.appVersion(),
                packageName = AppInfo.packageName(),
            )
            val browserDetails = BrowserDetails(
                version = ComposeUtils.getWebViewVersion(context),
            )
            val deviceDetails = DeviceDetails(
                environment = if (AppInfo.isEmulator()) DeviceDetails.EMULATOR else DeviceDetails.PHYSICAL_DEVICE,
                model = Build.MODEL ?: "not-available"
            )

            val sdkDetails = SdkDetails(
                isSDKWebView = isSDKWebView,
                type = sdkWebViewType.value,
                enabledProducts = (enabledProducts ?: emptySet()).map { it.toString() },
                integration = integration
            )

            return BrowserInfo(
                appDetails = appDetails,
                browserDetails = browserDetails,
                deviceDetails = deviceDetails,
                sdkDetails = sdkDetails
            )
        }

        /**
         * Returns the BrowserInfoSerializer object itself.
         */
        fun serializer(): KSerializer<BrowserInfo> = BrowserInfoSerializer
    }
}
