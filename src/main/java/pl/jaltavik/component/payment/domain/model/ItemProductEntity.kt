/*
 * Models one cart line item, with prices kept both as preformatted strings and raw doubles, all
 * defaulting to empty or zero. The product's omnibus unit price is multiplied by quantity and
 * compared with the line's final price. That result counts only for omnibus variants 2 and 3, and
 * joins the product's discount-price check behind toIsDiscounted and toHasPromotion.
 */
package pl.jaltavik.component.payment.domain.model

import pl.jaltavik.base.common.core.helpers.formatPrice
import pl.jaltavik.base.common.core.helpers.hasPrice
import pl.jaltavik.base.common.core.helpers.hasPromotion
import pl.jaltavik.base.common.core.helpers.isDiscounted
import pl.jaltavik.base.common.core.helpers.isDiscountedPriceLowerThanOmnibusPrice
import pl.jaltavik.base.common.core.model.OmnibusVariant
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

data class ItemProductEntity(
    val id: String = "",
    val sku: String = "",
    val product: ProductEntity = ProductEntity(),
    val size: String = "",
    val quantity: Int = 0,
    val formattedRegularPrice: String = "",
    val formattedFinalPrice: String = "",
    val formattedRegularSingleItemPrice: String = "",
    val formattedFinalSingleItemPrice: String = "",
    val finalPrice: Double = 0.0,
    val finalSingleItemPrice: Double = 0.0,
    val regularPrice: Double = 0.0,
    val variant: String = "",
    val countOfStock: Double = 0.0,
    val isSizeRecommendedByEsizeme: Boolean? = null,
    val isSponsored: Boolean = false
) {
    // Omnibus unit price scaled by the item quantity
    fun toOmnibusPrice(): PriceWithCurrency? =
        product.omnibusPriceWithCurrency
            ?.takeIf { hasPrice(it) }
            ?.let {
                // For example, an amount of 10 with quantity 3 gives 30, and the formatted text is
                // rebuilt from 30 so the display matches.
                val amount = it.amount * quantity
                it.copy(amount, it.currency, formatPrice(amount, it.currency))
            }

    /**
     * Unlike toOmnibusPrice, this is unscaled and not filtered through hasPrice.
     */
    fun toOmnibusSingleItemPrice(): PriceWithCurrency? =
        product.omnibusPriceWithCurrency

    /**
     * Both sides are whole-line totals. A missing or rejected omnibus price is passed on as null.
     */
    fun toIsDiscountedPriceLowerThanOmnibusPrice(): Boolean =
        isDiscountedPriceLowerThanOmnibusPrice(PriceWithCurrency(finalPrice.toFloat()), toOmnibusPrice())

    fun toHasPromotion(): Boolean =
        hasPromotion(toIsDiscounted())

    fun toIsDiscounted(): Boolean =
        isDiscounted(product.discountPriceWithCurrency) || toIsDiscountedPriceLowerThanOmnibusVariant2AndVariant3Price()

    /**
     * The omnibus comparison runs before the variant check.
     */
    private fun toIsDiscountedPriceLowerThanOmnibusVariant2AndVariant3Price() =
        toIsDiscountedPriceLowerThanOmnibusPrice() &&
                (product.omnibusVariant == OmnibusVariant.VARIANT_2 || product.omnibusVariant == OmnibusVariant.VARIANT_3)
}
