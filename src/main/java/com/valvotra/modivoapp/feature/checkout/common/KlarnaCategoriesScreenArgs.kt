/*
 * Holds an optional selected Klarna method id as Parcelable arguments.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import checkout2.KlarnaMethodId
import kotlinx.parcelize.Parcelize

@Parcelize
data class KlarnaCategoriesScreenArgs(
    val selectedKlarnaMethodId: KlarnaMethodId?
) : Parcelable
