package app.navigation4

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

/**
 * [ScreenNavigator] backed by an [ActivityNavigator] that also holds
 * the app-level [AppNavigator].
 */
internal class ActivityAppNavigator(
    activityNavigator: ActivityNavigator,
    private val appNavigator: AppNavigator,
) : ScreenNavigator(activityNavigator)
