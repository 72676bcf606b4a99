/*
 * A screen navigator built on an activity navigator; it keeps an app navigator privately and
 * declares no members of its own.
 */
package valvotra.club.navigation

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

class JalreNoNavigator(
    activityNavigator: ActivityNavigator,
    private val appNavigator: AppNavigator,
) : ScreenNavigator(activityNavigator)
