/*
 * Carries a membership option and a phone number as a Parcelable. Both are written as plain
 * strings and compared field by field.
 */
package com.valvotra.modivoapp.feature.jalreNo.jalreNoSmsCode.data

import android.os.Parcel
import android.os.Parcelable
import app.checkout.state.ParcelCreator
import app.membership2.MembershipOption

class JalreNoSmsCodeArgs(
    val sourceScreen: MembershipOption,
    val phoneNumber: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The option name goes first, then the phone number, and reading must keep this order.
        dest.writeString(sourceScreen.name)
        dest.writeString(phoneNumber)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JalreNoSmsCodeArgs) return false

        if (sourceScreen != other.sourceScreen) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields are non-null, so the hash needs no null fallback. It is 31 times the
        // option's hash plus the number's hash.
        var result = sourceScreen.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "JalreNoSmsCodeArgs(sourceScreen=$sourceScreen, phoneNumber=$phoneNumber)"
    }

    companion object {
        // Shared creator; the number selects which class it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<JalreNoSmsCodeArgs> = ParcelCreator(7)
    }
}
