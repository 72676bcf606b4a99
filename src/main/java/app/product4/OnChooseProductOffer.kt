/*
 * A settings event pairing a size variant with a product offer id.
 */
package app.product4

import app.pricing.ProductOfferId
import app.pricing.ProductSizeVariant

data class OnChooseProductOffer(
    val sizeVariant: ProductSizeVariant,
    val productOfferId: ProductOfferId
) : SettingsEvent()
