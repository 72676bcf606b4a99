package pl.valvotra.modivoapp

import androidx.navigation.NavHostController

/**
 * Holds the nav controller of MainActivity's nav host once AppNavHost has set it.
 */
class MainNavigation {
    val controllerHolder = ControllerHolder()

    class ControllerHolder {
        lateinit var navController: NavHostController

        fun isNavControllerInitialized(): Boolean = ::navController.isInitialized
    }
}
