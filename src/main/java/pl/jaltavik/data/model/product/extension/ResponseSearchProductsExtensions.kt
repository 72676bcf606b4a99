/*
 * Flattens a search response's sponsored placement into a plain product list.
 */
@file:JvmName("ResponseSearchProductsExtensionKt")

package pl.jaltavik.data.model.product.extension

import pl.jaltavik.data.model.product.ResponseProduct
import pl.jaltavik.data.model.product.ResponseSearchProducts

/**
 * Yields an empty list when either the placement or its product list is null.
 */
val ResponseSearchProducts.sponsorshipPlacementProducts: List<ResponseProduct>
    get() = sponsorshipPlacement?.products?.toList().orEmpty()
