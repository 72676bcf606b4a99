/*
 * Gathers a checkout response, a Klarna method id and three required strings into Parcelable
 * arguments.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.CheckoutResponse
import checkout2.KlarnaMethodId
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class, not a data class, so instances compare by identity.
 */
@Parcelize
class KlarnaPaymentScreenArgs(
    val checkoutResponse: CheckoutResponse,
    val klarnaMethodId: KlarnaMethodId,
    val clientToken: String,
    val redirectUrl: String,
    val loadArgs: String
) : Parcelable
