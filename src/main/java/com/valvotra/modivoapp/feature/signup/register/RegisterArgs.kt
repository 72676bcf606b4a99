/*
 * Bundles the registration screen's inputs into a Parcelable, written as email, agreement entries,
 * optional social data, then destination.
 */
package com.valvotra.modivoapp.feature.signup.register

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator
import app.user.Email
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import java.io.Serializable

internal data class RegisterArgs(
    val email: Email,
    val agreementDetails: List<Serializable>,
    val socialArgs: RegisterSocialArgs?,
    val postLoginDestination: PostLoginDestination
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(email)
        // The size is written first, so a reader knows how many Serializable entries follow; an
        // empty list writes only 0.
        dest.writeInt(agreementDetails.size)
        agreementDetails.forEach { dest.writeSerializable(it) }
        // Flag 0 means there is no social data; flag 1 is followed by its fields written inline,
        // not as a Parcelable.
        if (socialArgs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            socialArgs.writeToParcel(dest, flags)
        }
        dest.writeParcelable(postLoginDestination, flags)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterArgs> = ParcelCreator(11)
    }
}
