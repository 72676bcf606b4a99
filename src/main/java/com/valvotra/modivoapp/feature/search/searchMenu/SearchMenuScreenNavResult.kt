/*
 * Wraps an optional category so it can travel between screens as a Parcelable result.
 */
package com.valvotra.modivoapp.feature.search.searchMenu

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import category.CategoryId

class SearchMenuScreenNavResult(val payload: CategoryId?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The payload is the only entry written, as a Serializable; null is passed straight
        // through.
        dest.writeSerializable(payload)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SearchMenuScreenNavResult> = ParcelCreator(7)
    }
}
