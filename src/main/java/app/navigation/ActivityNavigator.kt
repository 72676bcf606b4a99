package app.navigation

import androidx.navigation.NavController

/**
 * What the screen navigators move through: the nav controller of the activity that hosts the
 * screens.
 */
interface ActivityNavigator {
    val navController: NavController
}
