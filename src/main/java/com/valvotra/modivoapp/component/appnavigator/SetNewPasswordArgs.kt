/*
 * Carries the reset token and customer id that the new password page needs, as a Parcelable.
 */
package com.valvotra.modivoapp.component.appnavigator

import parcel.ParcelCreator

/**
 * Args for new password page
 */
data class SetNewPasswordArgs(
    val resetPasswordEmailToken: String,
    val customerId: Int
) : android.os.Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // The token string comes first, then the id as a plain int; reading must use this order.
        dest.writeString(resetPasswordEmailToken)
        dest.writeInt(customerId)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<SetNewPasswordArgs> = ParcelCreator(
            3
        )
    }
}
