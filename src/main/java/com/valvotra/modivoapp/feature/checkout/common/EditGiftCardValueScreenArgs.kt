package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import app.giftcard.ConfigKind
import app.giftcard.GiftCardNumber
import kotlinx.parcelize.Parcelize
import app.money.Price

/**
 * Plain class, not data class, so equality is by reference and there is no copy. Totals are
 * recomputed on each read from the parceled fields.
 */
@Parcelize
class EditGiftCardValueScreenArgs(
    val cardNumber: GiftCardNumber,
    val type: ConfigKind,
    val orderValue: Price,
    val coveredValue: Price,
    val remainingValue: Price,
    val enabled: Boolean,
    val isDecimalValueAllowed: Boolean
) : Parcelable {
    // Remaining value with the already covered amount added back.
    val remainingTotal: Price
        get() = remainingValue + coveredValue

    // Order value with the covered amount added.
    val orderTotal: Price
        get() = orderValue + coveredValue
}
