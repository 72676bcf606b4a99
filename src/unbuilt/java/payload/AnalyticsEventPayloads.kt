/*
 * Collects the optional payloads of one analytics event and flattens them into a map keyed by each
 * payload's type, whose values are that payload's own field map. Callers fill the mutable
 * properties and then call toMap, and AnalyticsPayloadSerializer encodes that result. equals,
 * hashCode and toString cover every property, including integrationPayload, which toMap leaves
 * out.
 */
package payload

import app.klarna.payload.KlarnaComponentPayload
import payload2.BridgeMessagePayload
import payload2.SdkInfoPayload
import payload2.DeviceInfoPayload
import payload2.ErrorPayload
import payload2.IntegrationPayload
import payload2.MetadataPayload
import payload2.MerchantInfoPayload
import payload2.MessageBridgePayload
import payload2.MessageQueueControllerPayload
import payload2.Payload
import payload2.SdkConfigPayload
import payload2.StatusPayload
import payload2.WebViewMessagePayload
import payload2.WebViewPayload

/**
 * All state lives in these mutable properties; any of them may be null, and a null one is skipped
 * by toMap and compares equal to another null.
 */
internal class AnalyticsEventPayloads {
    var metadata: MetadataPayload? = null
    var device: DeviceInfoPayload? = null
    var merchant: MerchantInfoPayload? = null
    var sdk: SdkInfoPayload? = null
    var component: KlarnaComponentPayload? = null
    var sdkConfig: SdkConfigPayload? = null
    var messageBridge: MessageBridgePayload? = null
    var webView: WebViewPayload? = null
    var webViewWrapper: StatusPayload? = null
    var webViewMessage: WebViewMessagePayload? = null
    var bridgeMessage: BridgeMessagePayload? = null
    var messageQueueControllerPayload: MessageQueueControllerPayload? = null
    var errorPayload: ErrorPayload? = null
    var integrationPayload: IntegrationPayload? = null

    /**
     * Builds a fresh map on every call, so later property changes do not show up in earlier
     * results; with only device and sdk set, the result has two keys, device's type first, then
     * sdk's.
     */
    fun toMap(): LinkedHashMap<String, Map<String, String?>> {
        val map = LinkedHashMap<String, Map<String, String?>>()
        // The list order sets the key order of the result, and a later payload whose type
        // matches an earlier one overwrites it. integrationPayload is not in this list, so it
        // never reaches the map.
        for (payload in listOf<Payload?>(
            metadata,
            device,
            merchant,
            sdk,
            component,
            sdkConfig,
            messageBridge,
            webView,
            webViewWrapper,
            webViewMessage,
            bridgeMessage,
            // this slot is always empty
            null,
            messageQueueControllerPayload,
            errorPayload
        )) {
            if (payload != null) {
                // On a repeated type the LinkedHashMap keeps the key where it was first inserted
                // but takes the later value, so sdk followed by an errorPayload of the same type
                // leaves that key in sdk's place holding the error fields.
                map[payload.type] = payload.toMap()
            }
        }
        return map
    }

    /**
     * Compares all fourteen properties with ==, so two distinct instances holding equal payloads
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEventPayloads) return false

        if (metadata != other.metadata) return false
        if (device != other.device) return false
        if (merchant != other.merchant) return false
        if (sdk != other.sdk) return false

        if (component != other.component) return false
        if (sdkConfig != other.sdkConfig) return false

        if (messageBridge != other.messageBridge) return false
        if (webView != other.webView) return false
        if (webViewWrapper != other.webViewWrapper) return false
        if (webViewMessage != other.webViewMessage) return false
        if (bridgeMessage != other.bridgeMessage) return false
        if (messageQueueControllerPayload != other.messageQueueControllerPayload) return false
        if (errorPayload != other.errorPayload) return false
        if (integrationPayload != other.integrationPayload) return false

        return true
    }

    /**
     * Folds the same fourteen properties as equals with the multiply-by-31 scheme, plus one extra
     * multiplication for the message slot, so equal instances hash alike. With every property null
     * the result is 0; with only metadata set, hashing to h, it is h times 31 to the 14th,
     * wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        // The first six properties use the safe nullable hashCode, so a null one hashes to 0.
        var result = metadata.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + merchant.hashCode()
        result = 31 * result + sdk.hashCode()

        result = 31 * result + component.hashCode()
        result = 31 * result + sdkConfig.hashCode()

        result = 31 * result + messageBridge.hashCode()
        result = 31 * result + webView.hashCode()
        result = 31 * result + webViewWrapper.hashCode()
        // message is always null and adds nothing
        result = 31 * result
        result = 31 * result + webViewMessage.hashCode()
        result = 31 * result + bridgeMessage.hashCode()
        result = 31 * result + messageQueueControllerPayload.hashCode()
        result = 31 * result + errorPayload.hashCode()
        result = 31 * result + integrationPayload.hashCode()

        return result
    }

    /**
     * Lists the properties in the same order hashCode folds them and prints message as a fixed
     * null, matching the empty slot there.
     */
    override fun toString(): String {
        return "AnalyticsEventPayloads(" +
                "metadata=$metadata, " +
                "device=$device, " +
                "merchant=$merchant, " +
                "sdk=$sdk, " +
                "component=$component, " +
                "sdkConfig=$sdkConfig, " +
                "messageBridge=$messageBridge, " +
                "webView=$webView, " +
                "webViewWrapper=$webViewWrapper, " +
                "message=null, " +
                "webViewMessage=$webViewMessage, " +
                "bridgeMessage=$bridgeMessage, " +
                "messageQueueControllerPayload=$messageQueueControllerPayload, " +
                "errorPayload=$errorPayload, " +
                "integrationPayload=$integrationPayload" +
                ")"
    }

    companion object
}
