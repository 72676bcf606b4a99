/*
 * Wraps an optional destination for the splash onboarding step as a Parcelable that writes only
 * that one serialized value.
 */
package com.valvotra.modivoapp.component.appnavigator

import app.address.CustomDestination
import app.navigation.ParcelCreator

data class SplashOnboardingArgs(
    val destination: CustomDestination?
) : android.os.Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // A null destination is still written and reads back as null.
        dest.writeSerializable(destination)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<SplashOnboardingArgs> = ParcelCreator(
            10
        )
    }
}
