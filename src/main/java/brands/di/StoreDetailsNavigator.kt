/*
 * A ScreenNavigator built from an activity navigator that also exposes an AppNavigator.
 */
package brands.di

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

class StoreDetailsNavigator(
    activityNavigator: ActivityNavigator,
    val appNavigator: AppNavigator
) : ScreenNavigator(activityNavigator)
