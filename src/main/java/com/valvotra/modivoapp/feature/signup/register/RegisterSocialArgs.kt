/*
 * Holds a social provider's login token and provider type for registration, parcelled as a
 * Serializable token followed by the provider name.
 */
package com.valvotra.modivoapp.feature.signup.register

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator
import app.user.SocialLoginToken
import app.user.SocialProvider

internal data class RegisterSocialArgs(
    val socialToken: SocialLoginToken,
    val socialTokenType: SocialProvider
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(socialToken)
        // The provider is stored by its enum constant name, not its ordinal.
        dest.writeString(socialTokenType.name)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterSocialArgs> = ParcelCreator(12)
    }
}
