package app.navigation

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.routing.routeBaseName
import com.valvotra.modivoapp.android.navigation.NavigationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The navigator's pops to a screen type and its pop-or-fallback, on a real nav controller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenNavigatorPopTest {

    private val cart = routeBaseName(String::class.java) + "/1"
    private val other = routeBaseName(Int::class.java) + "/1"
    private val last = routeBaseName(Long::class.java) + "/1"

    private fun navigator(vararg routes: String): ScreenNavigator {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "start") {
                composable("start") {}
                listOf(cart, other, last).forEach { composable(it) {} }
            }
            routes.forEach { navigate(it) }
        }
        return ScreenNavigator(object : ActivityNavigator {
            override val navController: NavController = controller
        })
    }

    @Test
    fun popBackToHandsTheResultToTheNewestEntryOfTheTypeOrRunsTheFallback() {
        val navigator = navigator(cart, other, last)
        val result = NavigationResult(code = 7)
        var failed = false

        navigator.popBackTo(String::class.java, result) { failed = true }

        assertFalse(failed)
        assertEquals(cart, navigator.getNavController().currentDestination?.route)
        assertEquals(result, navigator.consumeResult())

        navigator.popBackTo(Long::class.java, result) { failed = true }
        assertTrue(failed)
        assertEquals(cart, navigator.getNavController().currentDestination?.route)
    }

    @Test
    fun popWithResultOrInvokeRunsTheActionWhenNoScreenCanTakeTheResult() {
        val navigator = navigator(cart, other)
        var invoked = 0

        navigator.popWithResultOrInvoke(NavigationResult()) { invoked++ }
        assertEquals(0, invoked)
        assertEquals(cart, navigator.getNavController().currentDestination?.route)

        navigator.popWithResultOrInvoke(NavigationResult()) { invoked++ }
        assertEquals(1, invoked)
        assertEquals(cart, navigator.getNavController().currentDestination?.route)
    }
}
