/*
 * Decides which price elements to show from nullable prices, banners and an OmnibusVariant. Each
 * comparison checks hasPrice first, so a null price or one that isFree() makes it false, and then
 * compares amounts only, with null amounts read as 0. VARIANT_0 and VARIANT_1 always show the
 * discount summary and the promotion. VARIANT_2 and VARIANT_3 hide the summary and show a
 * promotion only when an omnibus price exists and there is a promotion.
 */
package pl.jaltavik.base.common.core.helpers

import pl.jaltavik.base.common.core.model.HotDealBanner
import pl.jaltavik.base.common.core.model.MarketingBanner
import pl.jaltavik.base.common.core.model.OmnibusVariant
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

fun hasPromotion(
    isDiscounted: Boolean,
    hotDealBanner: HotDealBanner? = null,
    marketingBanner: MarketingBanner? = null
): Boolean {
    // Any banner counts as a promotion, even when there is no discount.
    return isDiscounted || (
            hotDealBanner != null ||
                    marketingBanner != null
            )
}

/**
 * A null discount, or an amount of 0 or less, is not a discount.
 */
fun isDiscounted(discount: PriceWithCurrency?): Boolean {
    return (discount?.amount ?: 0f) > 0f
}

fun isDiscountedPriceLowerThanOmnibusPrice(
    finalPrice: PriceWithCurrency?,
    omnibusPrice: PriceWithCurrency?
): Boolean {
    // Both prices must be there before their amounts are compared.
    return hasPrice(finalPrice) &&
            hasPrice(omnibusPrice) &&
            amountOrZero(finalPrice?.amount) < amountOrZero(omnibusPrice?.amount)
}

/**
 * Like the strict check above, but equal amounts also pass: 10 and 10 give true here and false
 * above.
 */
fun isDiscountedPriceLowerThanOrEqualToOmnibusPrice(
    finalPrice: PriceWithCurrency?,
    omnibusPrice: PriceWithCurrency?
): Boolean {
    return hasPrice(finalPrice) &&
            hasPrice(omnibusPrice) &&
            amountOrZero(finalPrice?.amount) <= amountOrZero(omnibusPrice?.amount)
}

/**
 * True only when all three prices are present and share one amount, e.g. 20, 20, 20; a missing
 * regular price gives false.
 */
fun isPriceEqual(
    finalPrice: PriceWithCurrency?,
    omnibusPrice: PriceWithCurrency?,
    regularPrice: PriceWithCurrency?
): Boolean {
    return (
            isPriceEqualOtherPrice(finalPrice, regularPrice) &&
                    isPriceEqualOtherPrice(finalPrice, omnibusPrice)
            )
}

private fun isPriceEqualOtherPrice(
    price1: PriceWithCurrency?,
    price2: PriceWithCurrency?
): Boolean {
    return hasPrice(price1) &&
            hasPrice(price2) &&
            amountOrZero(price1?.amount) == amountOrZero(price2?.amount)
}

/**
 * A null variant falls back to OmnibusVariant.getDefault().
 */
fun OmnibusVariant?.shouldShowDiscountSummary(): Boolean {
    return when (this ?: OmnibusVariant.getDefault()) {
        OmnibusVariant.VARIANT_0, OmnibusVariant.VARIANT_1 -> true
        OmnibusVariant.VARIANT_2, OmnibusVariant.VARIANT_3 -> false
    }
}

fun shouldShowMinimalPrice(hasPromotion: Boolean): Boolean {
    return hasPromotion
}

fun shouldShowPromotion(
    omnibusVariant: OmnibusVariant,
    hasPromotion: Boolean,
    omnibusPrice: PriceWithCurrency?
): Boolean {
    val hasOmnibusPrice = hasPrice(omnibusPrice)
    return when (omnibusVariant) {
        OmnibusVariant.VARIANT_0,
        OmnibusVariant.VARIANT_1 -> true

        OmnibusVariant.VARIANT_2,
        OmnibusVariant.VARIANT_3 -> hasOmnibusPrice && hasPromotion
    }
}

/**
 * A price is there when it is given and not zero (a missing omnibus price comes as null or 0).
 */
fun hasPrice(price: PriceWithCurrency?): Boolean = price != null && !price.isFree()

private fun amountOrZero(amount: Float?): Float = amount ?: 0f
