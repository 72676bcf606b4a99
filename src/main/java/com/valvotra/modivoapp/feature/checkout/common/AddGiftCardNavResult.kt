/*
 * Holds a MinimalCheckoutResponse in a Parcelable data class so it can be passed in a Bundle.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.MinimalCheckoutResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddGiftCardNavResult(val response: MinimalCheckoutResponse) : Parcelable
