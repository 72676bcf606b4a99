/*
 * Reasons a Google Pay card flow can end without a token.
 */
package pl.jaltavik.component.payment.googlePay.domain.model

enum class ErrorType {
    CANCELED, ERROR, GOOGLE_PAY_ERROR, NO_TOKEN
}
