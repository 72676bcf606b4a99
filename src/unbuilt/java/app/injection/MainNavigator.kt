/*
 * ScreenNavigator that registers, through clearScreensOfTypes, a callback for JalreNoJoinScreen
 * and UpdatePhoneNumberScreen.
 */
package app.injection

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import valvotra.club.join.JalreNoJoinScreen
import app.phone2.UpdatePhoneNumberScreen
import parcel.AppNavigator

class MainNavigator(
        activityNavigator: ActivityNavigator,
        private val appNavigator: AppNavigator,
    ) : ScreenNavigator(
    activityNavigator,
) {
    fun registerDestinations() {
        clearScreensOfTypes(
            listOf(
                JalreNoJoinScreen::class.java,
                UpdatePhoneNumberScreen::class.java,
            ),
        ) {
            // The callback goes back through appNavigator rather than this navigator's own
            // navigateBack.
            appNavigator.navigateBack()
        }
    }
}
