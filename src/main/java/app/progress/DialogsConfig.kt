package app.progress

/**
 * Whether the thank-you page may ask for an app rating and offer to enable notifications.
 */
data class DialogsConfig(
    val shouldEnableRateAppThankYouPage: Boolean,
    val shouldEnableEnableNotificationsThankYouPage: Boolean,
)
