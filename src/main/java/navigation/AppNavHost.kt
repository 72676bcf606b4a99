package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

/**
 * The app's nav graph. The controller is handed to MainNavigation first, so deep link handling
 * can reach it.
 */
@Composable
fun AppNavHost(navController: NavHostController, navigationConfig: NavigationConfig) {
    navigationConfig.mainNavigation.controllerHolder.navController = navController
    NavHost(navController, startDestination = navigationConfig.startDestination) {
        composable("splash") {
        }
    }
}
