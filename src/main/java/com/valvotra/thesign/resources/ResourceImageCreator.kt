package com.valvotra.thesign.resources

import android.os.Parcel
import android.os.Parcelable
import app.lazy2.TintColor

/**
 * The long is the tint colour's raw value, read bit for bit into a TintColor.
 */
class ResourceImageCreator : Parcelable.Creator<Image.ResourceImage> {
    // A zero flag marks an absent second value.
    override fun createFromParcel(parcel: Parcel) = Image.ResourceImage(
            parcel.readInt(),
            parcel.readInt().let { if(it == 0) null else TintColor(parcel.readLong()) }
    )

    override fun newArray(size: Int) = kotlin.arrayOfNulls<Image.ResourceImage>(size)

}
