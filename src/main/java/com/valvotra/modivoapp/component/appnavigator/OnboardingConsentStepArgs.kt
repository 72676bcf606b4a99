/*
 * Bundles an optional destination with the consent step's scope into a Parcelable. The destination
 * goes through Java serialization, while the scope is written through its own Parcelable code.
 */
package com.valvotra.modivoapp.component.appnavigator

import app.address.CustomDestination
import app.navigation.ParcelCreator

data class OnboardingConsentStepArgs(
    val destination: CustomDestination?,
    val scope: OnboardingConsentStepScope
) : android.os.Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeSerializable(destination)
        // writeParcelable stores the scope's class name ahead of its data, so the right sealed
        // subtype can be rebuilt on read.
        dest.writeParcelable(scope, flags)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<OnboardingConsentStepArgs> = ParcelCreator(
            8
        )
    }
}
