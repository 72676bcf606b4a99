/*
 * Carries a single required posId string as Parcelable arguments.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentCardScreenArgs(
    val posId: String,
) : Parcelable
