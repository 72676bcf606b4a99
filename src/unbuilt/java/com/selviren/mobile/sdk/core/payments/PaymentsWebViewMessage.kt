/*
 * Builds messages sent from native code to the payments wrapper and decodes session data. Decode
 * failures are reported as analytics events instead of thrown. The class holds no state, and both
 * helpers live in its companion.
 */
package com.selviren.mobile.sdk.core.payments

import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.util.platform.decode

/**
 * Helpers for messages sent from native code to the payments wrapper.
 */
internal abstract class PaymentsWebViewMessage {

    companion object {

        /**
         * Each call gets a fresh message id. The action, sender and recipient strings are fixed.
         */
        internal fun createActionToComponentMessage(payload: Map<String, Any?>): WebViewMessage {
            return WebViewMessage(
                action = "actionToComponent",
                from = "Native",
                to = "KlarnaPaymentsWrapper",
                id = WebViewMessage.generateMessageId(),
                payload = payload
            )
        }

        internal fun parseSessionData(paymentSDKController: PaymentSDKController, sessionData: String?): String? {
            return try {
                sessionData?.decode()
            } catch (t: Throwable) {
                // Any Throwable from decoding is caught, logged and sent as a
                // failedToParseSessionData event with the exception message appended.
                t.printStackTrace()
                val message = "Failed to parse session data ${t.message}"
                sendAnalyticsEvent(
                    bridge = paymentSDKController,
                    analyticsEvent = AnalyticsEvent.create("failedToParseSessionData", message)
                )
                // Null covers both a null input and a failed decode, so callers cannot tell the
                // two apart.
                null
            }
        }
    }
}
