/*
 * Packs a CMS page id and an optional title into a Parcelable for passing between screens, with
 * field-by-field equality.
 */
package com.valvotra.modivoapp.feature.cmsPage

import android.os.Parcel
import android.os.Parcelable
import cms.CmsPageId
import app.parcel.ParcelCreator

class CmsPageScreenArgs(
    val pageId: CmsPageId,
    val inputTitle: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id goes first and the nullable title second, so the reader must take them back in
        // this order.
        dest.writeSerializable(pageId)
        dest.writeString(inputTitle)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsPageScreenArgs) return false

        if (pageId != other.pageId) return false
        if (inputTitle != other.inputTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes from pageId.value while equals compares pageId, so equal ids must hold
        // equal values.
        var result = pageId.value.hashCode()
        // A null title adds 0 to the hash.
        result = 31 * result + (inputTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CmsPageScreenArgs(pageId=$pageId, inputTitle=$inputTitle)"
    }

    companion object {
        // Shared creator; the number selects which class it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<CmsPageScreenArgs> = ParcelCreator(17)
    }
}
