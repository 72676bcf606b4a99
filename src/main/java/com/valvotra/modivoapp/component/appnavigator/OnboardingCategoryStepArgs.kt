/*
 * Carries a cookie consent result and an optional destination between screens as an Android
 * Parcelable, writing both as serialized values that the shared ParcelCreator reads back.
 */
package com.valvotra.modivoapp.component.appnavigator

import app.address.CustomDestination
import consent.ConsentResult
import app.navigation.ParcelCreator

data class OnboardingCategoryStepArgs(
    val cookieConsentToSave: ConsentResult,
    val destination: CustomDestination?
) : android.os.Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // Consent is written before the destination, so reading must follow the same order or the
        // two values get mixed up.
        dest.writeSerializable(cookieConsentToSave)
        dest.writeSerializable(destination)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<OnboardingCategoryStepArgs> = ParcelCreator(
            7
        )
    }
}
