/*
 * Pairs a size variant with an optional chosen offer id and finds that offer among the variant's
 * offers.
 */
package app.offer

import app.pricing.PriceLabel
import app.pricing.ProductOfferId
import app.pricing.ProductSizeVariant

data class SelectedSizeVariant(val variant: ProductSizeVariant, val offerId: ProductOfferId?) {
    /**
     * Resolved once at construction; null when offerId is null or nothing matches, and the first
     * match wins on duplicate ids.
     */
    val selectedOffer = offerId?.let { offerId ->
        variant.offers.find { it.offerId == offerId }
    }
    val offerPrice: PriceLabel?
        get() = selectedOffer?.priceLabel
    /**
     * True only when an offer was found and its canShowKlarnaWidget is true.
     */
    val isSelectedOfferAvailable: Boolean
        get() = selectedOffer?.canShowKlarnaWidget ?: false
}
