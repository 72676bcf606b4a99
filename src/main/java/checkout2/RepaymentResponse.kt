package checkout2

/**
 * Repayment only returns the data needed to open the webview.
 */
internal data class RepaymentResponse(
    val webviewPaymentAdditionalData: WebviewPaymentAdditionalData,
)
