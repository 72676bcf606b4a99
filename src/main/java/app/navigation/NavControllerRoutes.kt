package app.navigation

import androidx.navigation.NavController
import app.navigation.extensions.buildRoute

/**
 * Opens [screen] with every earlier entry removed, so going back from it finds nothing to return
 * to.
 */
fun NavController.navigateClearingBackStack(screen: Screen) {
    navigate(screen.buildRoute()) {
        popUpTo(graph.id) {
            inclusive = true
        }
    }
}
