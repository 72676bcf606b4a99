package app.navigation2

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

/**
 * Adds the app navigator, which the home screen's view model navigates with, to ScreenNavigator.
 */
class AppFlowNavigator(
    activityNavigator: ActivityNavigator,
    val appNavigator: AppNavigator
) : ScreenNavigator(activityNavigator)
