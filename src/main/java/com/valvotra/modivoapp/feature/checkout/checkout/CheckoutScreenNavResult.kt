/*
 * Sealed Parcelable checkout results, where the summary variant carries the checkout response and
 * nullable payment extra data.
 */
package com.valvotra.modivoapp.feature.checkout.checkout

import android.os.Parcelable
import checkout2.CheckoutResponse
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import kotlinx.parcelize.Parcelize

sealed class CheckoutScreenNavResult() : Parcelable {

    @Parcelize
    data class CheckoutSummaryNavResult(
        val checkoutResponse: CheckoutResponse,
        val paymentExtraData: PaymentExtraData?
    ) : CheckoutScreenNavResult()
}
