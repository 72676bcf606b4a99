/*
 * Four statuses a payment response can carry, with UNKNOWN beside three definite outcomes.
 */
package pl.jaltavik.component.payment.domain.model.payment

enum class ResponsePaymentStatus {
    PENDING,
    CANCELED,
    COMPLETED,
    UNKNOWN
}
