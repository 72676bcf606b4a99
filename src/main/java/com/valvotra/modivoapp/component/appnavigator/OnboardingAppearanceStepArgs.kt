/*
 * Parcelable step arguments carrying a ConsentResult and a CustomDestination that may be null.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import consent.ConsentResult
import kotlinx.parcelize.Parcelize
import app.address.CustomDestination

@Parcelize
data class OnboardingAppearanceStepArgs(
    val cookieConsentToSave: ConsentResult,
    val destination: CustomDestination?,
) : Parcelable
