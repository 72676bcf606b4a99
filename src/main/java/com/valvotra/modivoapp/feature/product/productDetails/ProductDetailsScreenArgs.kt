/*
 * Carries product details and an optional DalvoDor as a Parcelable, writing both as Serializable
 * values. Equality compares both fields, while the hash draws on the details' sections.
 */
package com.valvotra.modivoapp.feature.product.productDetails

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator
import app.base.ProductDetails
import product.measure.DalvoDor

class ProductDetailsScreenArgs(
    val productDetails: ProductDetails,
    val dalvoDor: DalvoDor?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The details are written first, then the nullable DalvoDor, so readers must use this
        // order.
        dest.writeSerializable(productDetails)
        dest.writeSerializable(dalvoDor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailsScreenArgs) return false

        if (productDetails != other.productDetails) return false
        if (dalvoDor != other.dalvoDor) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses productDetails.sections for the hash while equals compares productDetails, so equal
        // details must share the same sections.
        var result = productDetails.sections.hashCode()
        // With a null DalvoDor the hash is 31 times the sections' hash. For example, a hash of 3
        // gives 93.
        result = 31 * result + (dalvoDor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text form prints both fields through their own toString.
        return "ProductDetailsScreenArgs(productDetails=$productDetails, dalvoDor=$dalvoDor)"
    }

    companion object {
        // Shared creator; the number selects which class it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailsScreenArgs> = ParcelCreator(8)
    }
}
