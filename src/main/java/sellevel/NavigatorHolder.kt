package sellevel

import parcel.AppNavigator

/**
 * Gives access to the app navigator through a single injectable type.
 */
class NavigatorHolder(
    val appNavigator: AppNavigator
)
