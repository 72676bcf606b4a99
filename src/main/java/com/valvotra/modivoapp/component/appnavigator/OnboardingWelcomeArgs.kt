/*
 * Wraps an optional destination for the welcome step as a Parcelable that writes only that one
 * serialized value.
 */
package com.valvotra.modivoapp.component.appnavigator

import app.address.CustomDestination
import parcel.ParcelCreator

data class OnboardingWelcomeArgs(
    val destination: CustomDestination?
) : android.os.Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // A null destination is still written, and reading it back gives null.
        dest.writeSerializable(destination)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<OnboardingWelcomeArgs> = ParcelCreator(
            1
        )
    }
}
