/*
 * Sends two payment mutations: one registers a card from tokens, the other places an order from a
 * single-use hash and an order signature. Each mutation is built here and then run inside callApi.
 * The card call returns its data object unchanged. The order call extracts placeOrder.payU and
 * throws EmptyResponseException when either part is null.
 */
package pl.jaltavik.data.endpoint

import payments.PayUAddCardMutation
import payments.PayUPlaceOrderMutation
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.data.apollo.callApi
import results.PlaceOrderResult
import types.KeyValueInput
import types.PayUPlaceOrderInput
import types.PaymentDataInput
import v5.a_2
import v5.b_2
import w5.v_2

class PaymentEndpoint(
    private val apollo: b_2,
) {
    suspend fun payUAddCard(
        token: String,
        securityToken: String,
        cardToken: String,
        fingerprint: String,
    ): PayUAddCardMutation.Data {
        return callApi {
            // The card token and fingerprint are packed as key-value pairs under the keys
            // paymentToken and fingerPrint. They follow the fixed literal payu_gateway_card, which
            // is passed alongside token and securityToken.
            apollo.b(
                PayUAddCardMutation(
                    token,
                    securityToken,
                    "payu_gateway_card",
                    v_2.b_2(
                        PaymentDataInput(
                            cf.a_2.t(
                                KeyValueInput("paymentToken", cardToken),
                                KeyValueInput("fingerPrint", fingerprint),
                            )
                        )
                    ),
                )
            ).c()
        }
    }

    suspend fun payUPlaceOrder(singleUseHash: String, orderSignature: String): PlaceOrderResult {
        val response = callApi {
            // PayUPlaceOrderInput takes orderSignature first and singleUseHash second, the reverse
            // of this method's own parameter order.
            a_2(
                apollo,
                PayUPlaceOrderMutation(
                    PayUPlaceOrderInput(orderSignature, singleUseHash)
                )
            ).c()
        }
        return response.placeOrder?.payU ?: throw EmptyResponseException("payUPlaceOrder response is empty")
    }
}
