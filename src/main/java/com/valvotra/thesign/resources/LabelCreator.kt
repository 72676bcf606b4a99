/*
 * Recreates label and image types from a parcel, choosing the type by kind. Kinds 0 to 4 map to
 * fixed classes, and any other value falls to ThemeImage, whose CREATOR passes 5. Each branch must
 * read fields in the same order the matching type writes them, or later values are misread.
 */
package com.valvotra.thesign.resources

import android.os.Parcel
import android.os.Parcelable

// kind selects which of the parcelable types this creator reads and allocates.
class LabelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel) = when (kind) {
        0 -> PluralLabel(
            PluralStringParams.CREATOR.createFromParcel(parcel)
        )

        1 -> ResourceDoubleLabel(
            parcel.readInt(),
            parcel.readParcelable<Label>(ResourceDoubleLabel::class.java.classLoader)!!
        )

        // Reads the resource id, then a count, then that many values as the vararg parameters; a
        // count of 0 gives no parameters.
        2 -> ResourceLabel(
            parcel.readInt(),
            *Array(parcel.readInt()) { parcel.readValue(ResourceLabel::class.java.classLoader) }
        )

        3 -> StringLabel(parcel.readString()!!)
        4 -> PluralStringParams(parcel.readInt(), parcel.readInt())
        else -> ThemeImage(
            parcel.readParcelable<Image>(ThemeImage::class.java.classLoader)!!,
            parcel.readParcelable<Image>(ThemeImage::class.java.classLoader)!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> kotlin.arrayOfNulls<PluralLabel>(size)
        1 -> kotlin.arrayOfNulls<ResourceDoubleLabel>(size)
        2 -> kotlin.arrayOfNulls<ResourceLabel>(size)
        3 -> kotlin.arrayOfNulls<StringLabel>(size)
        4 -> kotlin.arrayOfNulls<PluralStringParams>(size)
        else -> kotlin.arrayOfNulls<ThemeImage>(size)
    } as Array<Any?>

}
