/*
 * Forwards the payUAddCard and payUPlaceOrder calls to the endpoint and copies the needed response
 * fields into domain results.
 */
package pl.jaltavik.data.repository

import pl.jaltavik.data.endpoint.PaymentEndpoint
import uq.AddCardResult
import uq.PlaceOrderResult
import wq.PaymentRepository

class PaymentRepositoryImpl(
    private val endpoint: PaymentEndpoint
) : PaymentRepository {
    override suspend fun payUAddCard(
        continueUrl: String,
        notifyUrl: String,
        cardReturnUrl: String,
        cardNotifyUrl: String
    ): AddCardResult {
        // The token is null whenever the response has no card.
        return endpoint.payUAddCard(continueUrl, notifyUrl, cardReturnUrl, cardNotifyUrl)
            .let { response -> AddCardResult(token = response.card?.token) }
    }

    override suspend fun payUPlaceOrder(code: String, continueUrl: String?): PlaceOrderResult {
        // success and url are copied as returned, and a null continueUrl is passed on unchanged.
        return endpoint.payUPlaceOrder(code, continueUrl)
            .let { response -> PlaceOrderResult(success = response.success, url = response.url) }
    }
}
