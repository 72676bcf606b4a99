/*
 * Holds a product id plus optional display, campaign and badge data for opening a product page,
 * and writes all of it into a parcel by hand. Strings are written directly and the product id is
 * serialized. Each nullable list or Boolean is preceded by a presence flag, so null can be told
 * apart from an empty list or false.
 */
package com.valvotra.modivoapp.component.appnavigator

import app.navigation.ParcelCreator
import app.pricing.ProductId
import java.io.Serializable

data class ProductPageArgs(
    val productId: ProductId,
    val name: String? = null,
    val brandName: String? = null,
    val categoryNames: String? = null,
    val campaignId: String? = null,
    val campaignHash: String? = null,
    val gallery: List<Serializable>? = null,
    val productFennoTec: List<Serializable>? = null,
    val productBadges: List<Serializable>? = null,
    val productPromoBadges: List<Serializable>? = null,
    val attributionToken: String? = null,
    val isSponsored: Boolean? = null
) : android.os.Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written in declaration order, and any reader must read them in the same sequence,
     * or every later value shifts.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeSerializable(productId)
        dest.writeString(name)
        dest.writeString(brandName)
        dest.writeString(categoryNames)
        dest.writeString(campaignId)
        dest.writeString(campaignHash)
        
        // Null writes a single 0. Otherwise it writes 1, then the size, then each element
        // serialized. So a two-item gallery writes 1, 2, item, item, and an empty list writes 1,
        // 0.
        if (gallery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gallery.size)
            gallery.forEach { dest.writeSerializable(it) }
        }

        if (productFennoTec == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productFennoTec.size)
            productFennoTec.forEach { dest.writeSerializable(it) }
        }

        if (productBadges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productBadges.size)
            productBadges.forEach { dest.writeSerializable(it) }
        }

        if (productPromoBadges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productPromoBadges.size)
            productPromoBadges.forEach { dest.writeSerializable(it) }
        }

        dest.writeString(attributionToken)
        // Null writes 0, true writes 1 then 1, and false writes 1 then 0.
        if (isSponsored == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSponsored) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<ProductPageArgs> = ParcelCreator(
            9
        )
    }
}
