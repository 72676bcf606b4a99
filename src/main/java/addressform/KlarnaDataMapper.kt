/*
 * Maps the API's Klarna additional data into the checkout model, keeping the token and continue
 * URL as they are.
 */
package addressform

import checkout2.KlarnaAdditionalDataResponse
import checkout2.KlarnaMethodId
import checkout2.KlarnaPaymentMethod
import checkoutmapping.toLogo
import com.valvotra.api.model.APIKlarnaAdditionalDataResponse

fun APIKlarnaAdditionalDataResponse.toKlarnaData(): KlarnaAdditionalDataResponse = KlarnaAdditionalDataResponse(
    klarnaToken = klarnaToken,
    klarnaPaymentMethods = ArrayList(klarnaPaymentMethods.map {
        // Each method's id is wrapped in KlarnaMethodId and its logo converted with toLogo, in the
        // API's order.
        KlarnaPaymentMethod(KlarnaMethodId(it.id), it.title, it.description, it.logo.toLogo())
    }),
    continueUrl = continueUrl,
)
