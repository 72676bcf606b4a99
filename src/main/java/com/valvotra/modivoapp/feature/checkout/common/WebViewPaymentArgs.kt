/*
 * Groups the payment method code with the new-order and checkout responses into one Parcelable, so
 * all three are passed together.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.CheckoutResponse
import checkout2.NewOrderResponse
import checkout2.PaymentMethodCode
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewPaymentArgs(
    val paymentMethodCode: PaymentMethodCode,
    val newOrderResponse: NewOrderResponse,
    val checkoutResponse: CheckoutResponse
) : Parcelable
