package sellevel

import parcel.AppNavigator

/**
 * Gives access to the app navigator through a single injectable type.
 */
class NavigatorHolder(
    val appNavigator: AppNavigator
) {
    fun onBackPressed() = appNavigator.navigateBack()

    /**
     * The url is handed on as the screen's link annotation gave it.
     */
    fun onLinkClick(url: String) = appNavigator.openUrl(url)
}
