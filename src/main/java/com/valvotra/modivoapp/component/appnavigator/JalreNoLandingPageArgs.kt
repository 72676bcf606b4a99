package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcel
import android.os.Parcelable

import parcelables.IndexedParcelableCreator

/**
 * Arguments for the Valvotra Club landing page: a default URL and a customer-specific URL.
 */
data class JalreNoLandingPageArgs(
    val defaultUrl: String,
    val customerUrl: String,
) : Parcelable {

    /**
     * Writes defaultUrl before customerUrl, so whatever reads this parcel back must read the two
     * strings in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(defaultUrl)
        dest.writeString(customerUrl)
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator that picks the parcelable type by index.
        @JvmField
        val CREATOR: Parcelable.Creator<JalreNoLandingPageArgs> = IndexedParcelableCreator(17)
    }
}
