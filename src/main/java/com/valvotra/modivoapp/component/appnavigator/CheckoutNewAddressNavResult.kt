/*
 * Parcelable result with an addressSaved flag and a CheckoutResponse that may be null.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import checkout2.CheckoutResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class CheckoutNewAddressNavResult(
    val checkoutResponse: CheckoutResponse?,
    val addressSaved: Boolean,
) : Parcelable
