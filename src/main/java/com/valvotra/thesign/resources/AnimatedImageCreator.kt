/*
 * Parcel creator for the AnimatedImage singleton: it reads and discards one int, then returns the
 * same object.
 */
package com.valvotra.thesign.resources

import android.os.Parcel
import android.os.Parcelable

class AnimatedImageCreator : Parcelable.Creator<Image.AnimatedImage> {
    override fun createFromParcel(parcel: Parcel): Image.AnimatedImage {
        parcel.readInt()
        return Image.AnimatedImage
    }

    override fun newArray(size: Int) = kotlin.arrayOfNulls<Image.AnimatedImage>(size)

}
