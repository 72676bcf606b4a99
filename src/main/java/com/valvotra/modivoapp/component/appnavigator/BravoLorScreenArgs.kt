/*
 * Closed set of two Parcelable argument cases: Onboarding, with an optional destination and a
 * consent-step scope, and field-less Account.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.address.CustomDestination

sealed interface BravoLorScreenArgs : Parcelable {

    @Parcelize
    data class Onboarding(
        val destination: CustomDestination?,
        val scope: OnboardingConsentStepScope,
    ) : BravoLorScreenArgs

    @Parcelize
    data object Account : BravoLorScreenArgs
}
