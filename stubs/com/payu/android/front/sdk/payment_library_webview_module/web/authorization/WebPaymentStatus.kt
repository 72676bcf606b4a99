// Stand-in for the PayU payment SDK's web payment outcome (not served here).
package com.payu.android.front.sdk.payment_library_webview_module.web.authorization

enum class WebPaymentStatus {
    SUCCESS,
    PAYMENT_ERROR,
    SSL_VALIDATION_ERROR,
    CANCEL_PAYMENT,
    WARNING_CONTINUE_CVV,
    WARNING_CONTINUE_REDIRECT_TO_MOBILE_APP,
}
