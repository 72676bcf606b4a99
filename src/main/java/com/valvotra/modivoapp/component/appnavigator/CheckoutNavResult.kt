/*
 * Sealed Parcelable navigation result with one case, InvalidCheckout, carrying a CheckoutResponse,
 * so a when needs one branch.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import checkout2.CheckoutResponse
import kotlinx.parcelize.Parcelize

sealed class CheckoutNavResult : Parcelable {

    @Parcelize
    data class InvalidCheckout(
        val checkoutResponse: CheckoutResponse,
    ) : CheckoutNavResult()
}
