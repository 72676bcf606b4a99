/*
 * Restores the OnboardingConsentStepScope.FullOnboarding singleton. It reads one int from the
 * parcel, discards it, and returns the same shared object.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcel
import android.os.Parcelable

class FullOnboardingCreator : Parcelable.Creator<OnboardingConsentStepScope.FullOnboarding> {
  override fun createFromParcel(parcel: Parcel): OnboardingConsentStepScope.FullOnboarding {
    parcel.readInt()
    return OnboardingConsentStepScope.FullOnboarding
  }

  override fun newArray(size: Int): Array<OnboardingConsentStepScope.FullOnboarding?> =
    arrayOfNulls(size)
}
