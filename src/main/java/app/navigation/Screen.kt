/*
 * Gives navigable screens a shared base. Render tracks the screen view and installs a back handler
 * that calls finish. It then draws Content and passes NavigationLifecycleEffect a callback that
 * stores a result in this screen's savedStateHandle under the shared result key. finish pops back
 * with a result through ScreenNavigator. A root flow with no screen to return to opens the main
 * screen instead.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.analytics.ScreenViewTracker
import app.navigation.destination.MainNavigator
import app.navigation.extensions.lastSettableScreenIndex
import app.ui.effects.NavigationLifecycleEffect
import app.ui.effects.ScreenBackHandler
import com.valvotra.modivoapp.android.navigation.NavigationResult
import org.koin.core.context.GlobalContext

abstract class Screen {
    @JvmField
    var savedStateHandle: SavedStateHandle? = null

    open fun getWebProperties(): WebScreenProperties? {
        return null
    }

    open val isRootFlow: Boolean = true

    abstract val route: String

    @Composable
    fun Render() {
        ScreenViewTracker.TrackScreen(route)
        ScreenBackHandler(true, ::finish)
        Content()
        NavigationLifecycleEffect({ result -> savedStateHandle?.set(NAVIGATION_RESULT_KEY, result) })
    }

    @Composable
    abstract fun Content()

    fun finish(navigationResult: NavigationResult = NavigationResult()) {
        val navigator = GlobalContext.get().get<ScreenNavigator>()
        val mainNavigator = GlobalContext.get().get<MainNavigator>()
        // Non-root flows always pop, even when no earlier screen exists; popWithResult then
        // finishes the host activity.
        if (isRootFlow) {
            val openMainScreen = mainNavigator::openMainScreen
            // Without a screen to return to, a root flow falls back to the main screen.
            if (navigator.getNavController().lastSettableScreenIndex() != null) {
                navigator.popWithResult(navigationResult)
                return
            }
            openMainScreen()
            return
        }
        navigator.popWithResult(navigationResult)
    }
}
