/*
 * Parcelable non-data class that returns a checkout response as a navigation result.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.CheckoutResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class WelreVoListNavResult(
    val checkoutResponse: CheckoutResponse
) : Parcelable
