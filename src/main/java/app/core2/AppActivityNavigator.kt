/*
 * Navigator that passes its ActivityNavigator to ScreenNavigator and exposes the given
 * AppNavigator.
 */
package app.core2

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

class AppActivityNavigator(
    activityNavigator: ActivityNavigator,
    val appNavigator: AppNavigator
) : ScreenNavigator(activityNavigator) {



}
