/*
 * Passes the payment methods, an optional selected code, optional extra data and an optional
 * banner UiState as one Parcelable value.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.PaymentMethod
import checkout2.PaymentMethodCode
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import kotlinx.parcelize.Parcelize
import app.checkout.state.UiState

/**
 * Only paymentMethods is required, and the other three fields may each be null.
 */
@Parcelize
data class PaymentMethodsScreenArgs(
    val paymentMethods: List<PaymentMethod>,
    val selectedPaymentMethodCode: PaymentMethodCode?,
    val paymentExtraData: PaymentExtraData?,
    val paymentMethodBannerState: UiState?,
) : Parcelable
