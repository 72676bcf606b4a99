/*
 * Extends ScreenNavigator with the given activity navigator and also keeps an AppNavigator, adding
 * no members of its own.
 */
package discount

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import parcel.AppNavigator

class DiscountNavigator(
    activityNavigator: ActivityNavigator,
    private val appNavigator: AppNavigator,
) : ScreenNavigator(activityNavigator) {

}
