package app.ui.util

import analytics.event.AccountAppSettingsEvent
import analytics.event.AccountHelpEvent
import analytics.event.AccountMyDataEvent
import analytics.event.AccountMyDiscountEvent
import analytics.event.GenericAccountNotificationEvent
import analytics.tracking.AnalyticsTracker

/**
 * Account menu clicks, sent through the app's analytics tracker before the navigator opens the
 * matching screen (`app.navigation6.CompositeNavigator`).
 */
fun trackHelpAndContactOpened() = AnalyticsTracker.track(AccountHelpEvent())

fun trackDiscountsOpened() = AnalyticsTracker.track(AccountMyDiscountEvent())

fun trackMyDataOpened() = AnalyticsTracker.track(AccountMyDataEvent())

fun trackNotificationsOpened() = AnalyticsTracker.track(GenericAccountNotificationEvent())

/** Sent when the account's app settings open. */
fun trackDefaultEvent() = AnalyticsTracker.track(AccountAppSettingsEvent())
