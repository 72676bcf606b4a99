/*
 * Bundles a price with optional base and lowest historical prices, their discount texts, unit
 * price, and the types that choose how it is shown.
 */
package app.pricing

import app.money.Price
import app.progress.BasePriceDisplayType
import java.io.Serializable

data class PriceLabel(
    val price: Price,
    val base: Price?,
    val priceLabelType: PriceLabelType,
    val minimalHistoricalPrice: Price?,
    val priceHighlightType: PriceHighlightType?,
    val baseDiscount: String?,
    val minimalHistoricalPriceDiscount: String?,
    val basePriceDisplayType: BasePriceDisplayType,
    val unitPrice: UnitPrice?
) : Serializable
