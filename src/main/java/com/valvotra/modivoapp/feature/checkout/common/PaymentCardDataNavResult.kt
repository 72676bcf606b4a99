/*
 * Wraps optional card payment extra data in a Parcelable value, and a null cardData is allowed.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentCardDataNavResult(
    val cardData: PaymentExtraData.CardData?
) : Parcelable
