/*
 * Holds an order's number, hash and optional webview payment data, all serializable.
 */
package checkout2

import java.io.Serializable

data class NewOrderResponse(
    val orderNumber: OrderNumber,
    val orderHash: OrderHash,
    val webviewPaymentAdditionalData: WebviewPaymentAdditionalData?,
) : Serializable
