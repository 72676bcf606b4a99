/*
 * Holds a cart line's total, base, per-item and lowest historical prices, with discounts kept as
 * strings.
 */
package app.cart2

import app.money.Price
import app.progress.BasePriceDisplayType
import app.pricing.PriceHighlightType
import java.io.Serializable

/**
 * Only price and basePriceDisplayType are required; every other field may be null.
 */
data class ProductCartPrice(
    val price: Price,
    val basePrice: Price?,
    val priceItem: Price?,
    val basePriceItem: Price?,
    val minimalHistoricalPriceItem: Price?,
    val priceItemHighlightType: PriceHighlightType?,
    val basePriceDisplayType: BasePriceDisplayType,
    val baseItemDiscount: String?,
    val minimalHistoricalPriceItemDiscount: String?
) : Serializable
