/*
 * Payment action carrying webview payment additional data for a repay click.
 */
package app.checkout2

import checkout2.WebviewPaymentAdditionalData

data class OnRepayClicked(val webviewPaymentAdditionalData: WebviewPaymentAdditionalData) : PaymentAction
