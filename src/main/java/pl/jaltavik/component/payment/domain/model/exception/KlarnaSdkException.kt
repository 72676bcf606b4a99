/*
 * Carries a Klarna SDK failure message and its category, and can be caught as a PaymentException.
 */
package pl.jaltavik.component.payment.domain.model.exception

data class KlarnaSdkException(override val message: String?, val type: KlarnaErrorType) : PaymentException(message)
