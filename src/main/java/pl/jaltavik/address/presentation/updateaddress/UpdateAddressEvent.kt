package pl.jaltavik.address.presentation.updateaddress

/** What the update address screen is told to do (no event is sent yet). */
sealed interface UpdateAddressEvent
