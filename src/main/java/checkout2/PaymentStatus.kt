package checkout2

/**
 * A payment's state as the order's status call reports it; a status this app does not name is
 * UNKNOWN.
 */
enum class PaymentStatus {
    PENDING,
    UNKNOWN,
}
