/*
 * Packs a checkout response with an optional auth token and an optional error label into one
 * Parcelable value.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.CheckoutResponse
import com.valvotra.thesign.resources.Label
import kotlinx.parcelize.Parcelize

/**
 * authToken and errorMessage are nullable independently, and nothing here stops both from being
 * set or both from being null.
 */
@Parcelize
data class KlarnaPaymentNavResult(
    val authToken: String?,
    val checkoutResponse: CheckoutResponse,
    val errorMessage: Label?
): Parcelable
