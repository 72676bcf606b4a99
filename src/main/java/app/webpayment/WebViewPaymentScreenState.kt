/*
 * Immutable state of the payment web view: cancel-dialog flag and user-agent app name.
 */
package app.webpayment

data class WebViewPaymentScreenState(
    val showCancelDialog: Boolean,

    val userAgentAppName: String = "ShopClient",
)
