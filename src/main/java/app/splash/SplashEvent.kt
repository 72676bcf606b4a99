package app.splash

/**
 * What the splash screen hands to its view model: loading the start data, or an answer to the
 * update dialog.
 */
sealed class SplashEvent {
    object UpdateClick : SplashEvent()

    object CancelClick : SplashEvent()
}
