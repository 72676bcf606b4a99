// Stand-in for the payment SDK's payment view (the SDK is not served under this package, and its
// core, which loads the payment page for a client token, is not here). The members are the ones
// app.klarna2's screen uses. No payment page can be loaded on this host: `load` reports a load
// error to the callback (after the current frame, as the SDK reports from its page), so the screen
// hands the checkout its general error; `authorize` has no loaded page to authorize and does nothing.
package com.selviren.mobile.sdk.api.payments

import android.content.Context
import android.widget.FrameLayout

class KlarnaPaymentView(context: Context) : FrameLayout(context) {

    var clientToken: String? = null

    var callback: KlarnaPaymentViewCallback? = null

    fun load(value: Boolean) {
        post {
            callback?.onLoadError(this, KlarnaPaymentsSDKError("LoadError", "The payment SDK is not available"))
        }
    }

    fun authorize(autoFinalize: Boolean, sessionData: String?) {
    }
}
