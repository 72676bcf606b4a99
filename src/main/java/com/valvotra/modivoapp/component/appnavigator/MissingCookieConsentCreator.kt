/*
 * Rebuilds MissingCookieConsent from a single int that is read as a boolean.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcel
import android.os.Parcelable

class MissingCookieConsentCreator :
  Parcelable.Creator<OnboardingConsentStepScope.MissingCookieConsent> {
  /**
   * Only 0 gives false; any other value gives true, so both 1 and -1 give true.
   */
  override fun createFromParcel(parcel: Parcel): OnboardingConsentStepScope.MissingCookieConsent =
    OnboardingConsentStepScope.MissingCookieConsent(parcel.readInt() != 0)

  override fun newArray(size: Int): Array<OnboardingConsentStepScope.MissingCookieConsent?> =
    arrayOfNulls(size)
}
