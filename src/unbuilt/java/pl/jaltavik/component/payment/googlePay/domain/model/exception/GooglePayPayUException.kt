package pl.jaltavik.component.payment.googlePay.domain.model.exception

import com.ixlera.sdk.a01

import pl.jaltavik.component.payment.domain.model.exception.PaymentException

/**
 * An explicit exceptionMessage wins over the wrapped exception's message for the reported message.
 */
internal class GooglePayPayUException(
    exception: Exception? = null,
    private val exceptionMessage: String? = null
) : PaymentException(
    message = exceptionMessage ?: exception?.message,
    cause = exception
) {
    /**
     * Message becomes the pattern followed by the status text; no cause is attached.
     */
    constructor(status: a01) : this (
        exceptionMessage = GOOGLE_PAY_PAYU_EXCEPTION_STATUS_MESSAGE_PATTERN + status
    )
}
