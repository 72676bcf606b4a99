/*
 * Passes the activity navigator to ScreenNavigator and exposes an AppNavigator alongside it.
 */
package app.wiring

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

class ActivityAppNavigator(
    activityNavigator: ActivityNavigator,
    val appNavigator: AppNavigator,
) : ScreenNavigator(activityNavigator)
