package pl.jaltavik.address.presentation.chooseaddress

/** Where the choose address view model sends its screen. */
sealed interface NavigationEvent
