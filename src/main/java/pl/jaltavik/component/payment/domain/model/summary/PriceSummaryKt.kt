/*
 * Computes the products price after any coupon is subtracted.
 */
@file:JvmName("PriceSummaryKt")

package pl.jaltavik.component.payment.domain.model.summary

/**
 * For example, products 100.0 with a 15.0 coupon gives 85.0, and with no coupon it subtracts 0.
 */
fun PriceSummary.productPriceWithDiscount(): Float =
    productsPrice.amount - (appliedCoupon?.amount?.amount ?: .0f)
