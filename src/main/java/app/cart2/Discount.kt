/*
 * Pairs an optional coupon code with an optional discount amount; either may be null.
 */
package app.cart2

import app.money.Price
import java.io.Serializable

data class Discount(
    val couponCode: String?,
    val discount: Price?
) : Serializable
