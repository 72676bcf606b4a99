package account.notifications

/** The user asked to turn notifications on: the system's notification settings open. */
object OpenSystemNotificationSettings : NotificationsEvent()

/** The screen resumed; the permission is read again if the system settings were opened from it. */
object ReturnedFromSystemSettings : NotificationsEvent()

/** The user confirmed turning notifications off. */
object ConfirmDisableNotifications : NotificationsEvent()

/** The user closed the turn-off dialog without confirming. */
object DismissDisableNotificationsDialog : NotificationsEvent()
