package pl.jaltavik.address.presentation.chooseaddress

import kotlinx.serialization.Serializable

/** The choose address screen's arguments: the id of the address picked so far and of the one to leave out. */
@Serializable
data class ChooseAddressArgs(val selectedAddress: Int? = null, val excludedAddressId: Int? = null)
