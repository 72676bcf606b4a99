/*
 * Groups an order's price figures: the products, shipping and total prices, the applied coupon,
 * the discount and the tax.
 */
package pl.jaltavik.component.payment.domain.model.summary

import pl.jaltavik.base.common.core.model.Discount
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

/**
 * Every field has a default, so PriceSummary() yields an instance with no coupon, discount,
 * selected shipping price or tax.
 */
data class PriceSummary(
    val appliedCoupon: Discount? = null,
    val totalPrice: PriceWithCurrency = PriceWithCurrency(),
    val productsPrice: PriceWithCurrency = PriceWithCurrency(),
    val totalDiscount: String? = null,
    val selectedShippingMethodPrice: PriceWithCurrency? = null,
    val lowestShippingPrice: PriceWithCurrency = PriceWithCurrency(),
    val tax: Double? = null,
)
