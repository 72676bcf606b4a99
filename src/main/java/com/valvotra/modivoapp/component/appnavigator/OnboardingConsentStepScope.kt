/*
 * Defines the two forms the consent step's scope can take. Each form writes itself into a parcel
 * as a single int and provides its own creator for reading it back.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcel

sealed interface OnboardingConsentStepScope : android.os.Parcelable {

    /**
     * A singleton with no state; it always writes the same int 1.
     */
    data object FullOnboarding : OnboardingConsentStepScope {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<FullOnboarding> = FullOnboardingCreator()

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class MissingCookieConsent(val isAppearanceSelected: Boolean) : OnboardingConsentStepScope {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag is written as 1 for true and 0 for false, so MissingCookieConsent(true)
            // writes 1.
            dest.writeInt(if (isAppearanceSelected) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<MissingCookieConsent> = MissingCookieConsentCreator()
        }
    }
}
