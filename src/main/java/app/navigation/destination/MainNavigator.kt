package app.navigation.destination

import app.navigation.ScreenNavigator

/**
 * Opens the app's main screen, home, in place of everything on the back stack.
 */
class MainNavigator(private val screenNavigator: ScreenNavigator) {
    fun openMainScreen() {
        val navController = screenNavigator.getNavController()
        navController.navigate(HOME_ROUTE) {
            popUpTo(navController.graph.id) { inclusive = true }
            launchSingleTop = true
        }
    }

    companion object {
        const val HOME_ROUTE = "home"
    }
}
