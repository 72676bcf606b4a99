package app.navigation

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import app.navigation.extensions.lastSettableScreenIndex
import app.navigation.extensions.screens
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController

/**
 * [NavigateLambda] as a navigate call's options: kind 0 clears the current screen and pops to the
 * last screen that can still take a result (none below the current one: nothing is popped), other
 * kinds clear every screen and pop to the first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.navigation"])
class NavigateLambdaTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)
    private val activity = activityController.setup().get()

    @After
    fun tearDown() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theKindsPopTheBackStackAsTheirTargetsSay() {
        val all = listOf("a", "b", "c", "d")
        fun routes(controller: androidx.navigation.NavController) = controller.screens().map { it.destination.route }

        val replacing = backStackController(activity, "a", "b", "c", unvisited = listOf("d"))
        replacing.navigate("d", NavigateLambda(replacing, 0))
        assertEquals(listOf("start", "a", "b", "d"), routes(replacing))

        // Only the root lies below the current screen: no pop target, so the new screen stacks on top.
        val onTop = backStackController(activity, "a", unvisited = all - "a")
        onTop.navigate("d", NavigateLambda(onTop, 0))
        assertEquals(listOf("start", "a", "d"), routes(onTop))
        // The screen it replaced is released, so it takes no result either.
        assertNull(onTop.lastSettableScreenIndex())

        // The first screen is not the root here (the start popped, as the main screen replaces it).
        val clearing = backStackController(activity, unvisited = all).apply { navigate("a") { popUpTo("start") { inclusive = true } }; navigate("b") }
        clearing.navigate("d", NavigateLambda(clearing, 1))
        assertEquals(listOf("a", "d"), routes(clearing))
        // Every screen below is cleared, the kept first one too, so none is left to take a result.
        assertNull(clearing.lastSettableScreenIndex())
    }
}
