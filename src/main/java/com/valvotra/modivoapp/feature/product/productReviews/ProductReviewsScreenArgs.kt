/*
 * Carries a product id and its rating between screens as a Parcelable. writeToParcel stores each
 * value as a Serializable, and CREATOR reads them back in the same order.
 */
package com.valvotra.modivoapp.feature.product.productReviews

import android.os.Parcel
import android.os.Parcelable
import app.pricing.ProductId
import app.pricing.ProductRating

data class ProductReviewsScreenArgs(
    val productId: ProductId,
    val productRating: ProductRating
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductReviewsScreenArgs> = object : Parcelable.Creator<ProductReviewsScreenArgs> {
            // Reads must follow the write order in writeToParcel, with the id first and the rating
            // second. Swapping either side makes the casts fail with ClassCastException.
            override fun createFromParcel(source: Parcel): ProductReviewsScreenArgs =
                ProductReviewsScreenArgs(
                    productId = source.readSerializable() as ProductId,
                    productRating = source.readSerializable() as ProductRating
                )

            override fun newArray(size: Int): Array<ProductReviewsScreenArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(productId)
        dest.writeSerializable(productRating)
    }
}
