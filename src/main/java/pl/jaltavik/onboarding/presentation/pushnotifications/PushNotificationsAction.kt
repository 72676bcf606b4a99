package pl.jaltavik.onboarding.presentation.pushnotifications

/** What the push notifications view model asks its screen to do. */
sealed interface PushNotificationsAction
