/*
 * Carries the webview payment additional data returned in a repayment response.
 */
package checkout2

data class RepaymentResponse(
    val webviewPaymentAdditionalData: WebviewPaymentAdditionalData,
)
