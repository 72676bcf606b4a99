/*
 * Extends ScreenNavigator for the CMS page so its view model can hand an error to the app
 * navigator, which shows it.
 */
package app.cmspage

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import errors.AppError
import parcel.AppNavigator

class CmsPageNavigator(
    activityNavigator: ActivityNavigator,
    private val appNavigator: AppNavigator
) : ScreenNavigator(activityNavigator) {

    fun handleError(appError: AppError) {
        appNavigator.showError(appError)
    }
}
