/*
 * A screen navigator built on ActivityNavigator that also holds an AppNavigator but adds no
 * members.
 */
package app.navigation5

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

internal class ProductNavigator(
    activityNavigator: ActivityNavigator,
    private val appNavigator: AppNavigator
) : ScreenNavigator(activityNavigator) {

}
