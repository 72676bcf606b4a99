/*
 * Bundles a product SKU and product ID into one Parcelable so both can travel together as screen
 * arguments.
 */
package com.valvotra.modivoapp.feature.product.productInFenteRo

import android.os.Parcelable
import app.pricing.ProductId
import app.pricing.ProductSku
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductInFenteRoScreenArgs(
    val productSku: ProductSku,
    val productId: ProductId
) : Parcelable
