/*
 * Zero-defaulting accessors for a DetailedVariant's nullable sort order and stock.
 */
@file:JvmName("DetailedVariantKt")

package pl.jaltavik.data.model.product.variant

val DetailedVariant.sortOrderOrZero: Int
    get() = this.sortOrder ?: 0

val DetailedVariant.stockQuantityOrZero: Int
    get() = this.stockQuantity ?: 0
