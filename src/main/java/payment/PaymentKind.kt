package payment

/**
 * How far an order's payment got, as the finalize screen shows it: not known yet, paid, failed,
 * or still processing.
 */
enum class PaymentKind {
    UNKNOWN,
    SUCCESS,
    FAILED,
    PENDING,
}
