package pl.jaltavik.data.model.product

import pl.jaltavik.base.common.core.model.BadgeType
import pl.jaltavik.base.common.core.model.OmnibusVariant
import pl.jaltavik.base.common.core.model.ProductBadge
import pl.jaltavik.lib.domain.model.OmnibusData
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

/**
 * A listed product's badges: sold out first, then the discount (the omnibus one, from the lowest
 * price of the last 30 days, where the variant shows it), then the shop's badges for [locale].
 */
fun toProductBadges(
    productBadge: ResponseProductBadge,
    isSoldOut: Boolean,
    locale: String,
    discount: PriceWithCurrency?,
    omnibusData: OmnibusData,
): List<ProductBadge> = buildList {
    if (isSoldOut) add(ProductBadge(badgeType = BadgeType.SOLD_OUT))
    val shownDiscount = if (omnibusData.omnibusVariant == OmnibusVariant.VARIANT_0) discount
    else omnibusData.omnibusDiscount ?: discount
    if (shownDiscount != null && !shownDiscount.isFree()) add(ProductBadge(shownDiscount.formatted, BadgeType.DISCOUNT))
    productBadge.value?.get(locale)?.values?.forEach { add(ProductBadge(it.label, BadgeType.PRODUCT)) }
}
