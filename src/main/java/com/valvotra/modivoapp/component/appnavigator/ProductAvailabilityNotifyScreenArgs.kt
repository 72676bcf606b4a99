/*
 * Carries a product SKU and a chosen size to the availability notification screen as a Parcelable,
 * with the SKU serialized and the size written as a plain string.
 */
package com.valvotra.modivoapp.component.appnavigator

import parcel.ParcelCreator
import app.pricing.ProductSku

data class ProductAvailabilityNotifyScreenArgs(
    val productSku: ProductSku,
    val size: String
) : android.os.Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // The SKU comes before the size, and reading must use this same order.
        dest.writeSerializable(productSku)
        dest.writeString(size)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<ProductAvailabilityNotifyScreenArgs> =
            ParcelCreator(
                2
            )
    }
}
