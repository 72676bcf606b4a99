package pl.jaltavik.component.payment.domain.model

import pl.jaltavik.base.common.core.model.OmnibusVariant
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

/**
 * Every field has a default, so an instance can be built with no arguments: strings start empty,
 * both prices start null, and omnibusVariant starts as OmnibusVariant.getDefault().
 */
data class ProductEntity(
    val id: String = "",
    val name: String = "",
    val fullName: String = "",
    val manufacturer: String = "",
    val manufacturerCode: String = "",
    val imageUrl: String = "",
    val categoryId: String = "",
    val analyticsCategories: CheckoutProductAnalyticsCategories = CheckoutProductAnalyticsCategories(),
    val color: String = "",
    val omnibusPriceWithCurrency: PriceWithCurrency? = null,
    val discountPriceWithCurrency: PriceWithCurrency? = null,
    val omnibusVariant: OmnibusVariant = OmnibusVariant.getDefault()
)
