/*
 * Screen navigator for favorites that also exposes an AppNavigator to callers.
 */
package app.favorites

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

class FavoritesNavigator(
    activityNavigator: ActivityNavigator,
    val appNavigator: AppNavigator,
) : ScreenNavigator(activityNavigator)
