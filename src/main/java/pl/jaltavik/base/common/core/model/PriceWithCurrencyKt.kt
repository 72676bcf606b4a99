/*
 * isFree is true only when amount is exactly 0f, so 0.001f does not count as free.
 */
@file:JvmName("PriceWithCurrencyKt")

package pl.jaltavik.base.common.core.model

fun PriceWithCurrency.isFree(): Boolean {
    return this.amount == 0f
}
