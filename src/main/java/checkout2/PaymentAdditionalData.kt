package checkout2

/**
 * The payment data sent with a new order: a PayU card token or another method's token.
 */
sealed class PaymentAdditionalData
