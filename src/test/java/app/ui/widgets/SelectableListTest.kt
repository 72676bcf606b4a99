package app.ui.widgets

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The first commit's selectable list: a row per item, taps that hand on the tapped item, per-item tags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.ui.widgets"])
class SelectableListTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    /** The activity goes, and its last frame runs, before the next test's. */
    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun nodes(view: View): List<SemanticsNode> =
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun click(view: View, text: String) {
        nodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun eachRowHandsOnItsOwnItemAndIsTaggedOnlyWhenALabelIsGiven() {
        val sizes = listOf(38, 39, 40)
        val selected = mutableStateOf(39)
        val label = mutableStateOf<((Int) -> String)?>(null)
        val tapped = mutableListOf<Int>()
        val activity = activityController.setup().get()
        activity.setContent {
            SelectableList(
                items = sizes,
                onItemClick = { tapped += it; selected.value = it },
                titleProvider = { "EU $it" },
                isSelectedItemProvider = { it == selected.value },
                selectedLabel = label.value,
            )
        }
        settle()
        val view = activity.window.decorView
        assertEquals(listOf("EU 38", "EU 39", "EU 40"), StartProgram.screenText(view))

        click(view, "EU 40")
        click(view, "EU 38")
        click(view, "EU 38")
        assertEquals(listOf(40, 38, 38), tapped)
        assertEquals(38, selected.value)

        // Without a label function no row is tagged; with one, each row carries its own item's tag.
        fun tagsShown() = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tagsShown().isEmpty())
        label.value = { "size_$it" }
        settle()
        assertEquals(listOf("size_38", "size_39", "size_40"), tagsShown())
        click(view, "EU 39")
        assertEquals(listOf(40, 38, 38, 39), tapped)
    }
}
