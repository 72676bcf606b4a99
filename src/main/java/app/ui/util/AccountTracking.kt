package app.ui.util

import analytics.event.AccountAppSettingsEvent
import analytics.event.AccountHelpEvent
import analytics.event.AccountMyDataEvent
import analytics.event.AccountMyDiscountEvent
import analytics.event.AccountMyOrderEvent
import analytics.event.GenericAccountNotificationEvent
import analytics.tracking.AnalyticsTracker
import app.address.Deeplink
import app.address.DeeplinkParser
import app.address.OrderHistoryDestination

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

/**
 * Sent when an account menu entry opens a deeplink: the order history link counts as the account's
 * "my orders" click; other links send no account event.
 */
fun trackDeeplinkEvent(deeplink: Deeplink) {
    if (DeeplinkParser.resolve(deeplink) == OrderHistoryDestination) {
        AnalyticsTracker.track(AccountMyOrderEvent())
    }
}
