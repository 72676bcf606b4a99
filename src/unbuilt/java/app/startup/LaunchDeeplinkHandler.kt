/*
 * Acts on the activity's launch intent using the DeeplinkRouter taken from the activity's first
 * lazy dependency. With MarketLinkMapper enabled, it routes a deep link that carries data;
 * otherwise it resets navigation to the splash screen.
 */
package app.startup

import app.marketlink.MarketLinkMapper
import pl.valvotra.modivoapp.MainActivity

class LaunchDeeplinkHandler(private val activity: MainActivity) {
    suspend fun handle() {
        val intent = activity.intent
        val value = activity.firstLazy.value as DeeplinkRouter
        val appNavigator2 = value.appNavigator

        if (MarketLinkMapper.isEnabled) {
            val route = appNavigator2.navController.currentDestination?.route
            // Nothing is routed while no destination is set, while splash is showing, or when the
            // intent has no data URI.
            if (route != null && route != "splash" && intent != null && intent.data != null) {
                value.handleDeeplink(intent, appNavigator2)
            }
        } else {
            val route2 = appNavigator2.navController.currentDestination?.route
            if (route2 != null && route2 != "splash") {
                // Restart the flow from the splash screen
                val navController = appNavigator2.navController
                navController.navigate("splash") {
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }
        }
    }
}
