/*
 * Zero-defaulting stock accessor for Variant, exposed to Java as VariantKt.
 */
@file:JvmName("VariantKt")

package pl.jaltavik.data.model.product.variant

val Variant.stockQuantityOrZero: Int
    get() = stockQuantity ?: 0
