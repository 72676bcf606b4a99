/*
 * Wraps a minimal checkout response in a Parcelable data class so it can be parcelled.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.MinimalCheckoutResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditGiftCardValueNavResult(
    val response: MinimalCheckoutResponse
) : Parcelable
