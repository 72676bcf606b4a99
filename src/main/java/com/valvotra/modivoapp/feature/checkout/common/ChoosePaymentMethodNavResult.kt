/*
 * Parcelable result holding a chosen payment method code and optional payment extra data.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.PaymentMethodCode
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChoosePaymentMethodNavResult(
    val paymentMethodCode: PaymentMethodCode,
    val paymentExtraData: PaymentExtraData?
) : Parcelable {

    /**
     * Used by callers that have only a code; paymentExtraData is set to null.
     */
    constructor(paymentMethodCode: PaymentMethodCode) : this(paymentMethodCode, null)
}
