/*
 * Parcelable navigation result that carries a single CartResponse between screens.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import app.cart4.CartResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class AddDiscountNavResult(
    val cartResponse: CartResponse,
) : Parcelable
