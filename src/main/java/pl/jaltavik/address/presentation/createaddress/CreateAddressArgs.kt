package pl.jaltavik.address.presentation.createaddress

import kotlinx.serialization.Serializable

/** The create address screen's route; it takes no values. */
@Serializable
data object CreateAddressArgs
