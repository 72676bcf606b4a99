package pl.jaltavik.notificationsdiscount.presentation.invitation

/** What the notifications discount invitation view model asks its screen to do. */
sealed interface NotificationsDiscountInvitationAction
