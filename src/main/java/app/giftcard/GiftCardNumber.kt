/*
 * Wraps a gift card number string as a Serializable inline value class.
 */
package app.giftcard

import java.io.Serializable

@JvmInline
value class GiftCardNumber(val value: String): Serializable
