/*
 * Answers a web view "handshake" message with a "handshakeResponse" that describes the native
 * side: a list of feature names, SDK, host app and device details, the merchant return URL, the
 * theme and a JSON string of product options. isHandshake is the test for the action, and
 * handleHandshake builds and sends the reply. All integration data comes from the dependency
 * container through safe calls, so a missing container yields null fields rather than a failure.
 * After replying to the payments wrapper sender, it logs a device data analytics event with screen
 * metrics, but only if the message queue reports that receiver as connected.
 */
package app.bridge

import android.app.Application
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import app.authentication.AuthenticationFeature
import app.messaging.WebViewMessage
import app.nativebridge.NativeMessageHandler
import app.nativebridge.MessageHandler
import payload2.ExtendedDeviceInfoPayload
import app.carousel.ButtonGroup
import app.result.DependencyDelegate
import app.result.JsonUtils
import analytics2.AnalyticsEventName
import payload.AnalyticsEventFactory
import payments2.RandomProvider
import app.placement.CheckoutPlacement
import app.placement.PaymentsPlacement
import app.styleable.IntentSanitizer
import com.selviren.mobile.sdk.activity.KlarnaAuthenticationRedirectReceiverActivity
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaTheme
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import pl.jaltavik.eobuwieapp.R

internal class HandshakeHandler(randomProvider: RandomProvider) : MessageHandler {

    /**
     * Resolved through DependencyDelegate with the given random provider, and every read below
     * uses safe calls on it.
     */
    val dependencyContainer by DependencyDelegate(randomProvider)

    override fun isHandshake(message: WebViewMessage): Boolean {
        return message.action == "handshake"
    }

    override fun handleHandshake(message: WebViewMessage, nativeFunctionsController: NativeMessageHandler) {

        // Initializes the experiments controller on each handshake, before the reply is assembled.
        dependencyContainer?.experimentHandler?.experimentsController?.init()

        val features = JSONArray()
        // The list is mutable so that "authentication-browser" can be appended only when the
        // redirect check passes.
        val featureNames = mutableListOf(
            "experiments",
            "api-features",
            "application-foreground",
            "sdk-version-fix",
            "sandboxed-internal-browser",
            "content-sharing"
        )
        if (isAuthenticationBrowserSupported(KlarnaMobileSDKCommon.application)) {
            featureNames.add("authentication-browser")
        }
        // The array is later sent as a string, e.g.
        // ["experiments","api-features",…,"content-sharing"].
        featureNames.forEach { features.put(it) }

        val name = dependencyContainer?.integrationController?.placement?.type?.name

        // Device description: the model, prefixed with the manufacturer unless it already starts with it
        val manufacturer = Build.MANUFACTURER
        // The check is case-sensitive. For example, manufacturer "Google" and model "Pixel 7" give
        // "Google Pixel 7", while model "Google Pixel" stays unchanged. A null model leaves only
        // the manufacturer.
        val deviceDescription = Build.MODEL?.let { model ->
            if (model.startsWith(manufacturer)) model else "$manufacturer $model"
        } ?: manufacturer

        // Values may be null, such as the placement name or return URL. The map is made mutable so
        // the redirect URI can be added after it is built.
        val nativeModel = mapOf(
            "nativeName" to name,
            "nativeVersion" to "2.7.1",
            "nativeBuildNumber" to 95.toString(),
            "merchantAppName" to ButtonGroup.appName(),
            "merchantAppID" to ButtonGroup.appId(),
            "merchantAppVersion" to ButtonGroup.appVersion(),
            "merchantAppBuildNumber" to ButtonGroup.appBuildNumber(),
            "merchantReturnURL" to dependencyContainer?.integrationController?.returnUrl,
            "osName" to "android",
            "osVersion" to Build.VERSION.RELEASE,
            "deviceName" to (Build.MODEL ?: "not-available"),
            "Klarna-In-App-SDK" to "In-App SDK 2.7.1 ($deviceDescription; android ${Build.VERSION.RELEASE}; " +
                "${ButtonGroup.appName()} ${ButtonGroup.appVersion()}; " +
                "${dependencyContainer?.integrationController?.source?.name};)",
            "features" to features.toString(),
            "productOptions" to serializeExperiments(message.sender),
            "theme" to (dependencyContainer?.integrationController?.theme?.toString()
                ?: KlarnaTheme.default.toString())
        ).toMutableMap()

        val application = KlarnaMobileSDKCommon.application
        val redirectUrl = application?.let {
            it.getString(R.string.authentication_redirect_url_scheme) + "://" + it.packageName
        }
        // The support check runs a second time here, and the key is added only when it passes and
        // an application exists.
        if (isAuthenticationBrowserSupported(KlarnaMobileSDKCommon.application) && redirectUrl != null) {
            nativeModel["authenticationBrowserRedirectUri"] = redirectUrl
        }

        val sender = message.sender
        nativeFunctionsController.sendMessage(
            WebViewMessage(
                action = "handshakeResponse",
                target = "Native",
                sender = sender,
                messageId = message.messageId,
                data = nativeModel,
                error = null
            )
        )

        // A null queue controller gives null, which fails the == true test, so no event is logged.
        if (sender == "KlarnaPaymentsWrapper") {
            val receiverConnected = nativeFunctionsController.messageQueueController?.receiverConnected(sender)
            if (receiverConnected == true) {
                dependencyContainer?.analyticsLogger?.let { analyticsLogger ->
                    with(AnalyticsEventFactory.create(AnalyticsEventName.DEVICE_DATA_SENT)) {
                        // System resources give metrics for the whole screen, not for the app's
                        // own configuration.
                        val displayMetrics = Resources.getSystem().displayMetrics
                        payload(
                            ExtendedDeviceInfoPayload(
                                model = Build.MODEL ?: "not-available",
                                density = displayMetrics?.density,
                                densityDpi = displayMetrics?.densityDpi,
                                scaledDensity = displayMetrics?.scaledDensity,
                                xdpi = displayMetrics?.xdpi,
                                ydpi = displayMetrics?.ydpi,
                                screenHeightPixels = displayMetrics?.heightPixels,
                                screenWidthPixels = displayMetrics?.widthPixels,
                                isTablet = ButtonGroup.isTablet()
                            )
                        )
                        analyticsLogger.log(this)
                    }
                }
            }
        }
    }

    // The authentication browser is usable when the feature is supported and the redirect activity handles the redirect URL
    private fun isAuthenticationBrowserSupported(application: Application?): Boolean {
        // A null application or an unsupported feature returns early, before any URI is parsed.
        if (application == null || !AuthenticationFeature.isSupported(application)) {
            return false
        }
        // Any Throwable from parsing or matching counts as unsupported, so this check cannot abort
        // the handshake.
        return try {
            val uri = Uri.parse(IntentSanitizer.getRedirectUrlScheme())
            val name = KlarnaAuthenticationRedirectReceiverActivity::class.java.name
            IntentSanitizer.isRedirectUriMatching(application, uri, name)
        } catch (t: Throwable) {
            false
        }
    }

    private fun serializeExperiments(sender: String?): String {
        val productOptions = dependencyContainer?.integrationController?.productOptions
        val placement = dependencyContainer?.integrationController?.placement
        // The placement type decides first, and the sender string is used only when the placement
        // is neither kind. For example, a null placement with sender "KCO" makes the checkout flag
        // true and the payments flag false.
        val isPaymentsPlacement = when (placement) {
            is PaymentsPlacement -> true
            is CheckoutPlacement -> false
            else -> sender == "KlarnaPaymentsWrapper" || sender == "KlarnaPayments"
        }
        val isCheckoutPlacement = when (placement) {
            is PaymentsPlacement -> false
            is CheckoutPlacement -> true
            else -> sender == "KCO"
        }

        val experimentsState = ExperimentsState(
            initData = if (isPaymentsPlacement) {
                val initData = productOptions?.paymentOptions?.initData
                // A parsed JsonObject is kept as it is. Any other result is replaced by the raw
                // string as a JSON string, and a null initData becomes JSON null.
                JsonUtils.fromJson<JsonElement>(initData) as? JsonObject ?: JsonPrimitive(initData)
            } else {
                null
            },
            merchantHandlesEPM = if (isCheckoutPlacement) {
                productOptions?.checkoutOptions?.merchantHandlesEPM
            } else {
                null
            },
            merchantHandlesValidationErrors = if (isCheckoutPlacement) {
                productOptions?.checkoutOptions?.merchantHandlesValidationErrors
            } else {
                null
            }
        )
        // Falls back to "{}" when serialization yields null.
        return JsonUtils.toJson(experimentsState) ?: "{}"
    }
}
