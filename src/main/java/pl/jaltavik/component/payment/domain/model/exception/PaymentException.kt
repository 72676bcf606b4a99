/*
 * Base payment failure; when no message is passed, the cause's message is used instead.
 */
package pl.jaltavik.component.payment.domain.model.exception

open class PaymentException(exceptionMessage: String? = null, exception: Exception? = null) : Exception(exceptionMessage ?: exception?.message, exception)
