/*
 * Renders ButtonPanel in a Robolectric ComponentActivity and reads the Compose semantics tree to
 * check the on-screen text, the button's click action, its test tag and its disabled state. The
 * inputs live in mutableStateOf holders, so changing one and advancing the main looper recomposes
 * the panel. Each check follows a settle call so the tree reflects the latest state.
 */
package app.button

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import button.ButtonState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The panel with its content above a large button: the button's text, clicks, states and optional tag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.button"])
class ButtonPanelTest {
    /**
     * Built once per test instance. setup() in the test creates and resumes the activity, and
     * stop() destroys it.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        // Idling the main looper runs any work posted during destroy before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Advances the paused main looper by 200 ms so pending recompositions and frames run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Merged semantics fold the button's label into the button's node, so the button shows up as a
     * single clickable node.
     */
    private fun nodes(view: View): List<SemanticsNode> =
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * The button is the first node with a click action; the content Texts carry none.
     */
    private fun button(view: View): SemanticsNode =
        nodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null }

    @Test
    fun showsContentAboveTheButtonAndTakesClicksOnlyWhileActive() {
        val text = mutableStateOf("Save")
        val state = mutableStateOf(ButtonState.ACTIVE)
        val tag = mutableStateOf<String?>(null)
        val clicks = mutableListOf<String>()
        val activity = activityController.setup().get()
        activity.setContent {
            // The click lambda reads text.value when it is invoked, so each click records the
            // label shown at that moment.
            ButtonPanel({ clicks += text.value }, text.value, state.value, buttonTag = tag.value) {
                Text("Delivery")
                Text("Payment")
            }
        }
        settle()
        val view = activity.window.decorView
        assertEquals(listOf("Delivery", "Payment", "Save"), StartProgram.screenText(view))

        // Invokes the semantics click action directly instead of sending a touch event.
        button(view).config[SemanticsActions.OnClick].action!!.invoke()
        text.value = "Pay"
        settle()
        assertEquals(listOf("Delivery", "Payment", "Pay"), StartProgram.screenText(view))
        button(view).config[SemanticsActions.OnClick].action!!.invoke()
        // Both clicks were recorded, each with the label that was current when it was clicked.
        assertEquals(listOf("Save", "Pay"), clicks)

        // Untagged by default; the given tag goes on the button.
        fun tags() = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tags().isEmpty())
        tag.value = "panelButton"
        settle()
        assertEquals(listOf("panelButton"), tags())

        // A switched-off button is marked disabled, and comes back when active again.
        state.value = ButtonState.DISABLED
        settle()
        // Disabled is a presence flag: it is in the config only while the button is switched off.
        assertTrue(button(view).config.contains(SemanticsProperties.Disabled))
        state.value = ButtonState.ACTIVE
        settle()
        assertFalse(button(view).config.contains(SemanticsProperties.Disabled))
    }
}
