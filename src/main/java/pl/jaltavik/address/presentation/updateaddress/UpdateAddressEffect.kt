package pl.jaltavik.address.presentation.updateaddress

/** One-off effects of the update address screen (none is sent yet). */
sealed interface UpdateAddressEffect
