package pl.jaltavik.onboarding.presentation.pushnotifications

/** What the push notifications screen tells its view model. */
sealed interface PushNotificationsEvent
