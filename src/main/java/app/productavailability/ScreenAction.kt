package app.productavailability

/**
 * Sent by the notify screen's subscribe button: the subscription goes out with the ticked and the
 * required agreements.
 */
object ScreenAction : UiEvent()
