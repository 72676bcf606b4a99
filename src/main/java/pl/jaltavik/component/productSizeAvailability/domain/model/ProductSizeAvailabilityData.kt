/*
 * Immutable snapshot of one product size used for availability handling: identity, image,
 * descriptive labels, prices and promotion flags. Only the regular price is required; final and
 * omnibus prices may be null.
 */
package pl.jaltavik.component.productSizeAvailability.domain.model

import pl.jaltavik.base.common.core.model.OmnibusVariant
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

data class ProductSizeAvailabilityData(
    val sku: String,
    val imageUrl: String,
    val manufacturer: String,
    val name: String,
    val sizeLabel: String,
    val color: String,
    val regularPrice: PriceWithCurrency,
    val finalPrice: PriceWithCurrency?,
    val omnibusPrice: PriceWithCurrency?,
    val omnibusVariant: OmnibusVariant,
    val hasPromotion: Boolean,
    val isDiscounted: Boolean,
)
