/*
 * Wraps a payment token string in its own type, which, unlike the id types, is not Serializable.
 */
package checkout2

data class PaymentToken(
    val value: String,
)
