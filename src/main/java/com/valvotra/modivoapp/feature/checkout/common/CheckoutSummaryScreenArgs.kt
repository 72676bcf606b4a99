/*
 * Parcelable arguments that pair a checkout response with payment extra data, which may be null.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.CheckoutResponse
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutSummaryScreenArgs(val checkoutResponse: CheckoutResponse, val paymentExtraData: PaymentExtraData?) :
    Parcelable
