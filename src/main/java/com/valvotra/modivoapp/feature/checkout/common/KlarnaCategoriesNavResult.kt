/*
 * Wraps one non-null PaymentExtraData.KlarnaData value in a Parcelable data class.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import kotlinx.parcelize.Parcelize

@Parcelize
data class KlarnaCategoriesNavResult(
    val klarnaData: PaymentExtraData.KlarnaData
) : Parcelable
