package com.valvotra.thesign.resources

import android.os.Parcel
import android.os.Parcelable

class AsyncImageCreator : Parcelable.Creator<Image.AsyncImage> {
    /**
     * readString may give null, and it is passed on unchanged.
     */
    override fun createFromParcel(parcel: Parcel) = Image.AsyncImage(parcel.readString())

    override fun newArray(size: Int) = kotlin.arrayOfNulls<Image.AsyncImage>(size)

}
