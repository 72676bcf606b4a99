/*
 * Composes ButtonIconToggle in a Robolectric activity with fixed sizes and two styles: a plain
 * ButtonIconToggleStyle, and one that also implements InteractiveToggleStyle. The test then
 * changes the style, the checked state and the expanded flag through snapshot states. Taps are
 * made through the click action in the unmerged semantics tree, and the loading indicator is
 * detected as a node with indeterminate progress info. The change callback both logs its value and
 * writes it back to enabled, so each tap starts from the state the one before it left.
 */
package toggle

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.valvotra.thesign.resources.Image
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.jaltavik.eobuwieapp.R
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The icon toggle: a tap sends the flipped state, only an interactive style takes taps, expanded shows the loading indicator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["toggle"])
class ButtonIconToggleTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Unmerged, so the clickable node and the progress node show up separately instead of being
     * folded into one.
     */
    private fun nodes(view: View): List<SemanticsNode> =
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    /**
     * Fixed dp sizes that only the layout uses; none of them is asserted.
     */
    private val sizes = object : ButtonIconToggleSizes {
        override fun containerSize() = 40.dp
        override fun cornerRadius() = 8.dp
        override fun iconSize() = 24.dp
        override fun badgeSize() = 8.dp
        override fun badgeEndPadding() = 4.dp
        override fun badgeBottomPadding() = 4.dp
    }

    /**
     * Open so that Interactive can inherit its colours and badge; on its own it implements only
     * the base style.
     */
    private open inner class Plain : ButtonIconToggleStyle {
        override fun sizes() = sizes
        override fun containerColor() = Color.White
        override fun selectedColor() = Color.Black
        override fun unselectedColor() = Color.Gray
        override fun badgeIcon(): Int? = R.drawable.ic_bullet
    }

    /**
     * Adds the ripple and loading colours; with InteractiveToggleStyle the toggle takes taps.
     */
    private inner class Interactive : Plain(), InteractiveToggleStyle {
        override fun rippleColor() = Color.Gray
        override fun loadingColor() = Color.Blue
    }

    @Test
    fun aTapSendsTheFlippedStateOnlyForAnInteractiveStyleAndExpandedShowsLoading() {
        val style = mutableStateOf<ButtonIconToggleStyle>(Interactive())
        val enabled = mutableStateOf(false)
        val expanded = mutableStateOf(false)
        val sent = mutableListOf<Boolean>()
        val activity = activityController.setup().get()
        activity.setContent {
            ButtonIconToggle(
                style.value, Image.ResourceImage(R.drawable.ic_info, null), Image.ResourceImage(R.drawable.ic_close, null),
                enabled.value, { sent += it; enabled.value = it }, Modifier, expanded.value,
            )
        }
        settle()
        val view = activity.window.decorView
        // single requires exactly one clickable node, so a second one, or none, fails the tap.
        fun tap() = nodes(view).single { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke().also { settle() }
        fun loading() = nodes(view).any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate }

        tap()
        tap()
        tap()
        // Starting from false, each tap sends the opposite of what the last one wrote back: true,
        // false, true.
        assertEquals(listOf(true, false, true), sent)
        assertTrue(!loading())

        // The indicator turns for ever, so the looper runs task by task until it shows (and until it goes) rather than idling.
        fun stepUntil(done: () -> Boolean) {
            // Runs at most 50 tasks; if the condition never holds, the assertion that follows
            // fails rather than the loop hanging.
            repeat(50) { if (done()) return; shadowOf(Looper.getMainLooper()).runOneTask() }
        }
        expanded.value = true
        stepUntil { loading() }
        assertTrue(loading())

        // A style that is not interactive draws the toggle but takes no tap.
        style.value = Plain()
        expanded.value = false
        stepUntil { !loading() }
        settle()
        assertTrue(nodes(view).none { it.config.getOrNull(SemanticsActions.OnClick) != null })
        // The log is unchanged, since no tap could be made.
        assertEquals(listOf(true, false, true), sent)
    }
}
