/*
 * Groups a payment method code, a payment kind, a new order response and the full checkout
 * response into one Parcelable value.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.CheckoutResponse
import checkout2.NewOrderResponse
import checkout2.PaymentMethodCode
import kotlinx.parcelize.Parcelize
import payment.PaymentKind

@Parcelize
data class CheckoutFinalizeScreenArgs(
    val paymentMethodCode: PaymentMethodCode,
    val paymentProcessingStatus: PaymentKind,
    val newOrderResponse: NewOrderResponse,
    val checkoutResponse: CheckoutResponse
) : Parcelable
