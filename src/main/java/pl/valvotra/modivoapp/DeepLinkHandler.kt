package pl.valvotra.modivoapp

import android.content.Intent

/**
 * Hands the activity's intent to the nav controller. Nothing is done on the splash screen, which
 * decides where to go itself, nor for an intent without a data URI.
 */
class DeepLinkHandler(private val mainNavigation: MainNavigation) {
    suspend fun handle(intent: Intent?) {
        val navController = mainNavigation.controllerHolder.navController
        val route = navController.currentDestination?.route
        if (route != null && route != "splash" && intent?.data != null) {
            navController.handleDeepLink(intent)
        }
    }
}
