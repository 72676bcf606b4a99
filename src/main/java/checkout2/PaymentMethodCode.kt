package checkout2

/**
 * The payment methods the checkout offers. The order is relied on: ordinal 4 is cash on delivery
 * and ordinal 6 is cash on delivery in a store (see toPaymentType).
 */
enum class PaymentMethodCode {
    CARD,
    BLIK,
    KLARNA,
    GOOGLE_PAY,
    CASH_ON_DELIVERY,
    PAYU,
    CASH_ON_DELIVERY_IN_STORE,
    PAYPAL,
    PAYPO,
    GIFT_CARD,
    BANK_TRANSFER,
    BANK_TRANSFER_PERMANENT_ACCOUNT_NUMBER,
}
