package app.di17

/**
 * What the enable-notifications screen sends to its view model.
 */
sealed interface EnableNotificationsIntent {
    /** The screen is shown: its opening is stored and a push discount looked up. */
    data object StartNotifications : EnableNotificationsIntent

    /** The user leaves without turning notifications on. */
    data object Dismiss : EnableNotificationsIntent

    /** The user is sent to the system notification settings. */
    data object OpenSettings : EnableNotificationsIntent

    /** The screen is back from the system settings and reads the setting again. */
    data object Confirm : EnableNotificationsIntent
}
