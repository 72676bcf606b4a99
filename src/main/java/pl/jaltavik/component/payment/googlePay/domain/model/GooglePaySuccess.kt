/*
 * Finished card flow state, holding the card token the flow produced.
 */
package pl.jaltavik.component.payment.googlePay.domain.model

data class GooglePaySuccess(val cardToken: String) : GooglePayCardStatus()
