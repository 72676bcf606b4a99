/*
 * Wraps one reviews-info string in a Parcelable so it can travel as screen arguments.
 * writeToParcel stores the string, and CREATOR reads it back.
 */
package com.valvotra.modivoapp.feature.product.productReviewsExplanation

import android.os.Parcel
import android.os.Parcelable

data class ProductReviewsExplanationScreenArgs(val productReviewsInfo: String) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductReviewsExplanationScreenArgs> =
            object : Parcelable.Creator<ProductReviewsExplanationScreenArgs> {
                // If the parcel holds a null string, readString returns null. It is then replaced
                // by an empty string so that the non-null property still holds.
                override fun createFromParcel(source: Parcel): ProductReviewsExplanationScreenArgs =
                    ProductReviewsExplanationScreenArgs(
                        productReviewsInfo = source.readString() ?: ""
                    )

                override fun newArray(size: Int): Array<ProductReviewsExplanationScreenArgs?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productReviewsInfo)
    }
}
