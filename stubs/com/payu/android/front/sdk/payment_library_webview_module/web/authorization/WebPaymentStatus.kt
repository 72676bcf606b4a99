// Stand-in for the PayU payment SDK's web payment outcome (not served here).
package com.payu.android.front.sdk.payment_library_webview_module.web.authorization

enum class WebPaymentStatus {
    SUCCESS,
    CANCEL_PAYMENT,
}
