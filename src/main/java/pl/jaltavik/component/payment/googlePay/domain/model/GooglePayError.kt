/*
 * Failed card flow state, carrying which kind of failure happened.
 */
package pl.jaltavik.component.payment.googlePay.domain.model

data class GooglePayError(val errorType: ErrorType) : GooglePayCardStatus()
