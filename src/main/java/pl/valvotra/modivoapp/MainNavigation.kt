package pl.valvotra.modivoapp

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.navigation.ActivityNavigator

/**
 * Holds the nav controller of MainActivity's nav host once AppNavHost has set it.
 */
class MainNavigation : ActivityNavigator {
    val controllerHolder = ControllerHolder()

    override val navController: NavController
        get() = controllerHolder.navController

    class ControllerHolder {
        lateinit var navController: NavHostController

        fun isNavControllerInitialized(): Boolean = ::navController.isInitialized
    }
}
