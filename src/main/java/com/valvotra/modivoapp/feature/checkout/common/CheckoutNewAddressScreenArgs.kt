/*
 * Parcelable arguments holding an optional address kind and a list of Serializable address
 * updates.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import address.AddressKind
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * This is not a data class, so equality is by reference.
 */
@Parcelize
class CheckoutNewAddressScreenArgs(
    val addressType: AddressKind?,
    val updateAddresses: List<Serializable>
) : Parcelable
