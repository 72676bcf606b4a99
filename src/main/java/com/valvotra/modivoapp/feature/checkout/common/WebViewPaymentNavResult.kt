/*
 * Carries the same three values as WebViewPaymentArgs plus an isSuccessful flag; as a plain class,
 * it gets no generated equals, copy or toString.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.CheckoutResponse
import checkout2.NewOrderResponse
import checkout2.PaymentMethodCode
import kotlinx.parcelize.Parcelize

@Parcelize
class WebViewPaymentNavResult(
    val checkoutResponse: CheckoutResponse,
    val paymentMethodCode: PaymentMethodCode,
    val newOrderResponse: NewOrderResponse,
    val isSuccessful: Boolean
) : Parcelable
