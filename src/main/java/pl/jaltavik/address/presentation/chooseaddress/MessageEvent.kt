package pl.jaltavik.address.presentation.chooseaddress

/** A message the choose address view model asks its screen to show. */
sealed interface MessageEvent
