/*
 * Pairs a delivery cost with the label type used to present it.
 */
package app.cart2

import app.money.Price
import app.pricing.PriceLabelType
import java.io.Serializable

data class CartDeliveryCostInfo(
    val price: Price,
    val priceLabelType: PriceLabelType
) : Serializable
