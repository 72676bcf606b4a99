/*
 * Parcelable arguments naming the source screen and address kind, with a list of Serializable
 * addresses and an optional user address id.
 */
package com.valvotra.modivoapp.feature.checkout.common

import android.os.Parcelable
import address.AddressKind
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import app.user.UserAddressId

@Parcelize
class WelreVoListScreenArgs(
    val sourceScreen: WelreVoListSourceScreen,
    val addressType: AddressKind,
    val addresses: List<Serializable>,
    val addressId: UserAddressId?,
) : Parcelable
