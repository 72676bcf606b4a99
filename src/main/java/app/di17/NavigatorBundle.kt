/*
 * Holds a screen navigator, an app navigator and a notification-settings intent factory together
 * as one read-only value.
 */
package app.di17

import app.navigation.ScreenNavigator
import app.navigation.destination.AppNotificationSettingsIntentFactory
import parcel.AppNavigator

class NavigatorBundle(
    val navigator: ScreenNavigator,
    val appNavigator: AppNavigator,
    val notificationsSystemSettingsIntentFactory: AppNotificationSettingsIntentFactory,
)
