/*
 * Payment exception for Google Pay failures. Its message is the explicit text when given,
 * otherwise the wrapped exception's message. Both may be null.
 */
package pl.jaltavik.component.payment.googlePay.domain.model.exception

import com.payu.android.front.sdk.payment_library_google_pay_module.listener.GooglePayVerificationStatus

import pl.jaltavik.component.payment.domain.model.exception.PaymentException

internal class GooglePayPayUException(
    exception: Exception? = null,
    private val exceptionMessage: String? = null
) : PaymentException(
    exceptionMessage = exceptionMessage ?: exception?.message,
    exception = exception
) {
    /**
     * Builds the message from the status alone, such as the pattern prefix followed by the status
     * text, with no cause.
     */
    constructor(status: GooglePayVerificationStatus) : this (
        exceptionMessage = GOOGLE_PAY_PAYU_EXCEPTION_STATUS_MESSAGE_PATTERN + status
    )
}
