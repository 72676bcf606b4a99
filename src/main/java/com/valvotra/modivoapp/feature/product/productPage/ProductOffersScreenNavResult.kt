/*
 * Carries a size variant and a product offer ID back to the product page as a Parcelable
 * navigation result.
 */
package com.valvotra.modivoapp.feature.product.productPage

import android.os.Parcelable
import app.pricing.ProductOfferId
import app.pricing.ProductSizeVariant
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductOffersScreenNavResult(
    val sizeVariant: ProductSizeVariant,
    val productOfferId: ProductOfferId
) : Parcelable
