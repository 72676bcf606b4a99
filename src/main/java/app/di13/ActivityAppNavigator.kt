/*
 * Holds a screen navigator together with an app navigator for code that needs both.
 */
package app.di13

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

class ActivityAppNavigator(activityNavigator: ActivityNavigator, appNavigator: AppNavigator) : ScreenNavigator(activityNavigator) {
    val appNavigator: AppNavigator = appNavigator
}
