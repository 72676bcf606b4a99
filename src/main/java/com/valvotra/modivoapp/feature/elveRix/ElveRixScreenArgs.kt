/*
 * Bundles an update status value and an optional custom destination into a Parcelable. Both are
 * written as Serializable values and compared field by field.
 */
package com.valvotra.modivoapp.feature.elveRix

import android.os.Parcel
import android.os.Parcelable
import app.address.CustomDestination
import app.parcel3.MultiParcelCreator
import update.status.SerializableBase

class ElveRixScreenArgs(
    val updateType: SerializableBase,
    val destination: CustomDestination?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The update type is written before the destination, and the destination may be null.
        // writeSerializable stores a null as a null marker rather than failing.
        dest.writeSerializable(updateType)
        dest.writeSerializable(destination)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElveRixScreenArgs) return false

        if (updateType != other.updateType) return false
        if (destination != other.destination) return false

        return true
    }

    override fun hashCode(): Int {
        var result = updateType.hashCode()
        // With a null destination the hash is 31 times the update type's hash. For example, a hash
        // of 4 gives 124.
        result = 31 * result + (destination?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ElveRixScreenArgs(updateType=$updateType, destination=$destination)"
    }

    companion object {
        // Shared creator; the number selects which class it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<ElveRixScreenArgs> = MultiParcelCreator(12)
    }
}
