/*
 * Renders the cart's quantity selector in a Robolectric activity, reads the text on screen, taps
 * options by their label and checks which counts reach the callback. A new activity controller is
 * built for each test instance, and stop destroys it after the test. Every tap and every state
 * change is followed by settle, so recomposition has run before the screen is read again.
 */
package app.actions3

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The cart's quantity selector: one option per count, singular and plural labels, and the count a tap picks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.actions3"])
class QuantitySelectorTest {
    /**
     * Built but not started here. The test calls setup() itself, and stop destroys the activity
     * afterwards.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        // Drains the main looper so tasks queued by destroy finish before the next test runs.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Advances the main looper by 200 ms of virtual time, so recomposition and click effects
     * complete before the next assertion.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun tap(view: View, text: String) {
        // Takes the first merged semantics node whose text list holds exactly the given label and
        // invokes its click action. If no node matches, first throws; if the root or the click
        // action is null, the !! throws.
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun listsEachCountAndHandsOnTheOneTapped() {
        // Held in Compose state, so changing it later recomposes the selector without calling
        // setContent again.
        val quantity = mutableIntStateOf(3)
        val picked = mutableListOf<Int>()
        val activity = activityController.setup().get()
        activity.setContent { QuantitySelector(quantity.intValue) { picked += it } }
        settle()
        val view = activity.window.decorView
        // With a count of 3, each option shows its number and a label: 1 takes the singular pc,
        // while 2 and 3 take the plural pcs.
        assertEquals(listOf("1", "1 pc", "2", "2 pcs", "3", "3 pcs"), StartProgram.screenText(view))

        tap(view, "2 pcs")
        tap(view, "1 pc")
        // Taps are recorded in order, so picking 2 then 1 gives [2, 1].
        assertEquals(listOf(2, 1), picked)

        // No stock to choose from: no options at all.
        quantity.intValue = 0
        settle()
        assertEquals(emptyList<String>(), StartProgram.screenText(view))
    }
}
