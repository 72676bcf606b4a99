package pl.jaltavik.address.presentation.updateaddress

import kotlinx.serialization.Serializable

/** The update address screen's arguments: the address and whether it is one of the incomplete ones. */
@Serializable
data class UpdateAddressArgs(val addressId: Int, val isIncomplete: Boolean = false)
