package com.valvotra.thesign.resources

import android.os.Parcel
import android.os.Parcelable

class AsyncImageCreator : Parcelable.Creator<Image.AsyncImage> {
    /**
     * readString may give null, which becomes "" as in Image.AsyncImage's own creator.
     */
    override fun createFromParcel(parcel: Parcel) = Image.AsyncImage(parcel.readString().orEmpty())

    override fun newArray(size: Int) = kotlin.arrayOfNulls<Image.AsyncImage>(size)

}
