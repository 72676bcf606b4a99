/*
 * Wraps the activity's NavController to move between screens and hand results back. A result is
 * written into the savedStateHandle of the entry being returned to, under NAVIGATION_RESULT_KEY.
 * consumeResult reads and removes it once that entry is current. Going back reveals a non-root
 * previous entry directly, or else returns to the entry chosen by lastSettableScreenIndex, and
 * finishes the activity when there is none.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.extensions.buildRoute
import app.navigation.extensions.isRootEntry
import app.navigation.extensions.lastSettableScreenIndex
import app.navigation.extensions.markCleared
import app.navigation.extensions.screens
import app.routing.routeBaseName
import com.valvotra.modivoapp.android.navigation.NavigationResult

internal const val NAVIGATION_RESULT_KEY = "NAVIGATION_RESULT_KEY"

open class ScreenNavigator(val activityNavigator: ActivityNavigator) {

    @Composable
    fun runEffect(block: ScreenNavigator.() -> Unit) {
        // Keying the effect on Unit runs block once when it enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { block(this@ScreenNavigator) }
    }

    /**
     * The stored value is cast to NavigationResult and removed after reading, so a second call
     * returns null until a new result is set.
     */
    fun consumeResult(): NavigationResult? =
        (getNavController().currentBackStackEntry?.savedStateHandle?.get<Any>(NAVIGATION_RESULT_KEY) as NavigationResult?)
            ?.also {
                getNavController().currentBackStackEntry?.savedStateHandle?.remove<NavigationResult>(NAVIGATION_RESULT_KEY)
            }

    fun navigateBack() {
        popWithResult(NavigationResult())
    }

    fun popWithResult(navigationResult: NavigationResult) {
        getNavController().previousBackStackEntry?.let {
            // A previous entry that is not a root gets the result and is revealed by a single pop.
            if (getNavController().previousBackStackEntry?.isRootEntry() != true) {
                setResult(navigationResult, getNavController().previousBackStackEntry)
                getNavController().popBackStack()
                return
            }
        }

        val screenIndex =
            getNavController().lastSettableScreenIndex()

        // With no settable screen, there is nothing to return to and the host activity is
        // finished.
        if (screenIndex != null) {
            val screens = getNavController().screens()
            val previousScreen = screens[screenIndex]
            setResult(navigationResult, previousScreen)

            val destinationReopened = screens
                .subList(screenIndex + 1, screens.size)
                .find { it.destination.id == previousScreen.destination.id } != null

            if (destinationReopened) {
                // The same destination appears again further up, so popping by id would stop too early.
                (0 until getNavController().screens().lastIndex - screenIndex).forEach { _ ->
                    getNavController().popBackStack()
                }
            } else {
                // Non-inclusive, so the chosen entry stays and becomes current, holding the
                // result.
                getNavController().popBackStack(previousScreen.destination.id, false)
            }
        } else {
            (getNavController().context as Activity).finish()
        }
    }

    /**
     * Marks each entry whose route contains a listed type's base name followed by a slash. It then
     * pops to the settable entry, or runs fallback when there is none. The return value is
     * popBackStack's Boolean or whatever fallback returns.
     */
    fun clearScreensOfTypes(
        screenTypesToBeCleared: List<Class<*>>,
        fallback: () -> Unit
    ): Any {
        val screens = getNavController().screens()
        val patterns = screenTypesToBeCleared.map { routeBaseName(it) + "/" }

        screens.forEach { entry ->
            entry.destination.route?.let { route ->
                if (patterns.isNotEmpty()) {
                    for (pattern in patterns) {
                        if (route.contains(pattern)) {
                            entry.markCleared()
                            break
                        }
                    }
                }
            }
        }

        // The index refers to the list captured before marking. fallback runs only when no index
        // is found.
        return getNavController().lastSettableScreenIndex()?.let {
            getNavController().popBackStack(
                screens[it].destination.id,
                inclusive = false
            )
        } ?: fallback.invoke()
    }

    /**
     * The nav controller that the activity navigator holds.
     */
    fun getNavController(): NavController = activityNavigator.navController

    fun openIntent(intent: Intent) {
        getNavController().context.startActivity(intent)
    }

    fun navigateTo(screen: Screen) {
        getNavController().navigate(screen.buildRoute())
    }

    fun navigateAndClear(screen: Screen, screenTypesToBeCleared: List<Class<*>>) {
        // The first matching entry in screens() order is popped inclusively, so it and everything
        // above it leave before the new screen is pushed. With no match, nothing is popped.
        getNavController().navigate(screen.buildRoute()) {
            launchSingleTop = true
            getNavController().screens()
                .firstOrNull { entry ->
                    screenTypesToBeCleared.any { entry.destination.route?.contains(routeBaseName(it) + "/") == true }
                }
                ?.let {
                    popUpTo(it.destination.id) {
                        inclusive = true
                    }
                }
        }
    }

    fun navigateSingleTop(screen: Screen) {
        getNavController().navigate(screen.buildRoute()) {
            launchSingleTop = true
            restoreState = true
        }
    }

    fun navigateReplacing(screen: Screen) {
        getNavController().navigate(screen.buildRoute()) {
            // Popping the current entry inclusively swaps it for the new screen, so going back
            // skips the replaced one.
            getNavController().currentBackStackEntry?.destination?.id?.let {
                popUpTo(it) {
                    inclusive = true
                }
            }

            restoreState = true
            launchSingleTop = true
        }
    }

    companion object {
        @JvmStatic
        fun setResult(navigationResult: NavigationResult, destination: NavBackStackEntry?) {
            // A null entry or handle drops the result without notice.
            destination?.savedStateHandle?.set(NAVIGATION_RESULT_KEY, navigationResult)
        }
    }
}
