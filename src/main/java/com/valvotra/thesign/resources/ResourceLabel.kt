/*
 * Label backed by a string resource with optional format arguments, resolved through
 * Context.getString. Arguments are parceled with Parcel.writeValue, so each one must be a type
 * Parcel can write, or writeToParcel throws.
 */
package com.valvotra.thesign.resources

import android.content.Context

internal class ResourceLabel(
    val resId: Int,
    vararg val params: Any?,
) : Label() {

    override fun resolveText(context: Context): String {
        // With no params the resource is returned unformatted, so a literal % in it is never
        // parsed as a format specifier.
        return if (params.isEmpty()) {
            context.getString(resId)
        } else {
            context.getString(resId, *params)
        }
    }

    override fun isNotEmpty(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(resId)
        // The count comes before the values so the reader knows how many to read; params ("a", 2)
        // are written as resId, 2, "a", 2.
        parcel.writeInt(params.size)
        params.forEach(parcel::writeValue)
    }

    companion object CREATOR : android.os.Parcelable.Creator<ResourceLabel> {
        override fun createFromParcel(parcel: android.os.Parcel): ResourceLabel {
            // The null array only fixes the size, and map replaces each slot with the next value
            // read, in order.
            return ResourceLabel(
                resId = parcel.readInt(),
                params = kotlin.arrayOfNulls<Any>(parcel.readInt())
                    .map { parcel.readValue(null) }
                    .toTypedArray()
            )
        }

        override fun newArray(size: Int): Array<out ResourceLabel?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ResourceLabel) return false
        // contentEquals compares the arguments element by element, whereas plain array equality
        // would compare identity.
        return resId == other.resId && params.contentEquals(other.params)
    }

    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + params.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "StringLabel_${hashCode()}"
    }
}
