package app.navigation2

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

/**
 * Adds nothing to ScreenNavigator; appNavigator is held but not used.
 */
class AppFlowNavigator(
    activityNavigator: ActivityNavigator,
    private val appNavigator: AppNavigator
) : ScreenNavigator(activityNavigator)
