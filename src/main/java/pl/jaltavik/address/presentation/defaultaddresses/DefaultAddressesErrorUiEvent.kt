package pl.jaltavik.address.presentation.defaultaddresses

/** An error the default addresses view model asks its screen to show. */
sealed interface DefaultAddressesErrorUiEvent
