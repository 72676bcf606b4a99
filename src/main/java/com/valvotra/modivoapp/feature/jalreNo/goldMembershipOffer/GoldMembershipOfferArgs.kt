/*
 * Parcelable holding an optional membership offer, with a no-argument constructor that leaves it
 * null. It writes a presence flag before the offer's name.
 */
package com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator
import app.membership.MembershipOffer

class GoldMembershipOfferArgs(
    val initialSnackbar: MembershipOffer?
) : Parcelable {

    constructor() : this(null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 1 means a name string follows, and 0 means nothing follows. A reader must
        // check the flag before reading the string.
        dest.writeInt(if (initialSnackbar != null) 1 else 0)
        initialSnackbar?.let { dest.writeString(it.name) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoldMembershipOfferArgs) return false

        if (initialSnackbar != other.initialSnackbar) return false

        return true
    }

    override fun hashCode(): Int {
        // A null offer hashes to 0, which matches equals treating two null offers as equal.
        return initialSnackbar?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GoldMembershipOfferArgs(initialSnackbar=$initialSnackbar)"
    }

    companion object {
        // Shared creator; the number selects which class it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<GoldMembershipOfferArgs> = ParcelCreator(7)
    }
}
