/*
 * Converts checkout values across the API boundary: delivery method ids go out wrapped, and
 * repayment replies come back as webview payment data.
 */
package conversion

import checkout2.DeliveryMethodId
import checkout2.RepaymentResponse
import checkoutmapping.toWebviewData
import com.valvotra.api.model.APIDeliveryMethodId
import com.valvotra.api.model.APIRepaymentResponse

fun DeliveryMethodId.toApiDeliveryMethodId(): APIDeliveryMethodId = APIDeliveryMethodId(value)

fun APIRepaymentResponse.toWebviewPayment(): RepaymentResponse = RepaymentResponse(webviewPaymentAdditionalData.toWebviewData())
