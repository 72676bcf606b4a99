/*
 * A Parcelable navigation result with the selected gallery photo ID, plus a photo URL and product
 * response, either of which may be null.
 */
package com.valvotra.modivoapp.feature.product.productPage

import android.os.Parcelable
import app.product.model.ProductResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductPhotoFullScreenNavResult(
    val galleryPhotoSelectedId: Int,
    val photoUrl: String?,
    val productResponse: ProductResponse?
) : Parcelable
