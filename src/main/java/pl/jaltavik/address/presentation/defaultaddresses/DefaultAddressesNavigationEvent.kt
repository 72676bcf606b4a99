package pl.jaltavik.address.presentation.defaultaddresses

/** Where the default addresses view model sends its screen. */
sealed interface DefaultAddressesNavigationEvent
