package pl.jaltavik.notificationsdiscount.presentation.invitation

/** What the notifications discount invitation screen tells its view model. */
sealed interface NotificationsDiscountInvitationEvent
