package navigation

import pl.valvotra.modivoapp.MainNavigation

/**
 * What AppNavHost needs besides the nav controller: the holder that hands the controller on, and
 * the route the graph starts at.
 */
class NavigationConfig(val mainNavigation: MainNavigation, val startDestination: String = "splash")
