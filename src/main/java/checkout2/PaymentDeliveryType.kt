package checkout2

/**
 * How an order is paid for: cash on delivery, online, or in a store.
 */
enum class PaymentDeliveryType {
    COD,
    ONLINE,
    INSTORE,
}
