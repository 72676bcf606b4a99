/*
 * Parcelable screen arguments holding one non-null CheckoutResponse; data class equality compares
 * it.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import checkout2.CheckoutResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutScreenArgs(
    val checkoutResponse: CheckoutResponse,
) : Parcelable
