package com.valvotra.thesign.resources

import android.os.Parcel
import android.os.Parcelable

/**
 * The long is read bit for bit as a ULong, so negative values become large unsigned ones.
 */
class ResourceImageCreator : Parcelable.Creator<Image.ResourceImage> {
    // A zero flag marks an absent second value.
    override fun createFromParcel(parcel: Parcel) = Image.ResourceImage(
            parcel.readInt(),
            parcel.readInt().let { if(it == 0) null else parcel.readLong().toULong() }
    )

    override fun newArray(size: Int) = kotlin.arrayOfNulls<Image.ResourceImage>(size)

}
