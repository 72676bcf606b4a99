/*
 * Packs a color search filter view entity into a Parcelable for screen arguments. It is written as
 * one Serializable value, which CREATOR casts back.
 */
package com.valvotra.modivoapp.feature.productlisting.colorFilter

import android.os.Parcel
import android.os.Parcelable
import app.search.filter.ColorSearchFilterViewEntity

data class ColorFilterScreenArgs(
    val viewEntity: ColorSearchFilterViewEntity
): Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ColorFilterScreenArgs> = object : Parcelable.Creator<ColorFilterScreenArgs> {
            // The cast expects exactly the one value written by writeToParcel.
            // ColorSearchFilterViewEntity must stay Serializable for both directions to work.
            override fun createFromParcel(source: Parcel): ColorFilterScreenArgs =
                ColorFilterScreenArgs(
                    viewEntity = source.readSerializable() as ColorSearchFilterViewEntity
                )

            override fun newArray(size: Int): Array<ColorFilterScreenArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(viewEntity)
    }
}
