/*
 * Bundles the login screen's email and post-login destination into one Parcelable.
 */
package com.valvotra.modivoapp.feature.signup.login

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator
import app.user.Email
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination

internal data class LoginArgs(
    val email: Email,
    val postLoginDestination: PostLoginDestination
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The email is written before the destination, so whatever reads this Parcel must consume
        // them in that order.
        dest.writeSerializable(email)
        dest.writeParcelable(postLoginDestination, flags)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginArgs> = ParcelCreator(9)
    }
}
