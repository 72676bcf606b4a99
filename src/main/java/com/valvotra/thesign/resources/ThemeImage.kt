/*
 * Holds a light and a dark image and parcels them in that order. Its CREATOR is LabelCreator with
 * kind 5, whose fallback branch reads the two images back in the same order.
 */
package com.valvotra.thesign.resources

import android.os.Parcel
import android.os.Parcelable

data class ThemeImage(
    val lightImage: Image,
    val darkImage: Image,
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeImage> = LabelCreator(5) as Parcelable.Creator<ThemeImage>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeParcelable(
            lightImage,
            flags,
        )
        dest.writeParcelable(
            darkImage,
            flags,
        )
    }
}
