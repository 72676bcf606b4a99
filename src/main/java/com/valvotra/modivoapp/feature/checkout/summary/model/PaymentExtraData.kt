/*
 * Models payment-specific extras as a sealed Parcelable hierarchy with exactly two variants, card
 * and Klarna, so an exhaustive when must handle both.
 */
package com.valvotra.modivoapp.feature.checkout.summary.model

import android.os.Parcelable
import checkout2.KlarnaMethodId
import checkout2.Logo
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PaymentExtraData : Parcelable {
    /**
     * brandImageUrl is the only card field that may be null.
     */
    @Parcelize
    data class CardData(
        val cardNumber: String,
        val cardExpirationYear: String,
        val cardExpirationMonth: String,
        val token: String,
        val fingerprint: String,
        val brandImageUrl: String?
    ) : PaymentExtraData()

    @Parcelize
    data class KlarnaData(
        val methodId: KlarnaMethodId,
        val title: String,
        val description: String?,
        val logo: Logo
    ) : PaymentExtraData()
}
