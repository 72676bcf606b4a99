/*
 * Screen navigator that also carries an app navigator for callers to use directly.
 */
package app.di14

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

class BrandsModuleNavigator(
    activityNavigator: ActivityNavigator,
    val appNavigator: AppNavigator
) : ScreenNavigator(
    activityNavigator = activityNavigator
)
