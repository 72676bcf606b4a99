/*
 * Message prefix placed before a verification status in exception text.
 */
package pl.jaltavik.component.payment.googlePay.domain.model.exception

internal const val GOOGLE_PAY_PAYU_EXCEPTION_STATUS_MESSAGE_PATTERN = "GooglePayVerificationStatus status: "
