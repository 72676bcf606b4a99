/*
 * List helpers for variants: checking whether any recommended size is in stock, and looking up the
 * label of the first variant with a given size, empty when none matches.
 */
@file:JvmName("ProductVariantKt")

package pl.jaltavik.base.common.core.model

fun List<ProductVariant>.isRecommendedSizeAvailable(recommendation: EsizemeRecommendation): Boolean =
    any { it.toIsRecommendedAndAvailable(recommendation) }

fun List<ProductVariant>.getLabelBySize(size: String) =
    firstOrNull { it.size == size }?.label.orEmpty()
