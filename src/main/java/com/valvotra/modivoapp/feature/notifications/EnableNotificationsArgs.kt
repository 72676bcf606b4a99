/*
 * Carries a popup source as a Parcelable, stored as its name string, with equality and hash taken
 * from that one value.
 */
package com.valvotra.modivoapp.feature.notifications

import android.os.Parcel
import android.os.Parcelable
import app.navigation.ParcelCreator
import popup.PopupSource

class EnableNotificationsArgs(
    val popupSource: PopupSource
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so reading must turn it back into a popup source by that name.
        dest.writeString(popupSource.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnableNotificationsArgs) return false

        if (popupSource != other.popupSource) return false

        return true
    }

    override fun hashCode(): Int {
        // Delegating the hash keeps it in line with equals, which compares only popupSource.
        return popupSource.hashCode()
    }

    override fun toString(): String {
        return "EnableNotificationsArgs(popupSource=$popupSource)"
    }

    companion object {
        // Shared creator; the number selects which class it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<EnableNotificationsArgs> = ParcelCreator(3)
    }
}
