/*
 * Parcelable arguments for the full-screen photo view; unlike its navigation result, the product
 * response here cannot be null.
 */
package com.valvotra.modivoapp.feature.product.productPhotoFullScreen

import android.os.Parcelable
import app.product.model.ProductResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductPhotoFullScreenArgs(
    val productResponse: ProductResponse,
    val galleryPhotoSelectedId: Int
) : Parcelable
