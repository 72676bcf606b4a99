/*
 * Tests SelectableList in a Robolectric activity. One test drives rows, selection and test tags
 * through mutable state and semantic clicks. The other renders the dark theme with native graphics
 * and measures the check mark's contrast from drawn pixels. Both tests share a controller that is
 * destroyed after each test, and a settle step that advances the main looper so recomposition has
 * run before anything is read.
 */
package app.ui.widgets

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import designsystem.AppTheme
import org.robolectric.annotation.GraphicsMode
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

/** The selectable list: a row per item, taps that hand on the tapped item, per-item tags. */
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

    /**
     * idleFor moves the looper's clock 200 ms ahead, running tasks that fall due within that span
     * as well as those already queued.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun nodes(view: View): List<SemanticsNode> =
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Matches a merged node by exact text and throws if there is none. It settles after the click
     * so the caller asserts against the recomposed list.
     */
    private fun click(view: View, text: String) {
        nodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun eachRowHandsOnItsOwnItemAndIsTaggedOnlyWhenALabelIsGiven() {
        val sizes = listOf(38, 39, 40)
        // The click handler writes this state and isSelectedItemProvider reads it while composing,
        // so each tap moves the mark.
        val selected = mutableStateOf(39)
        // Starts null so the untagged case is checked first; the function assigned later makes the
        // list recompose with tags.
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
        // One row per item in list order, each titled by titleProvider, e.g. 38 becomes "EU 38".
        assertEquals(listOf("EU 38", "EU 39", "EU 40"), StartProgram.screenText(view))

        click(view, "EU 40")
        click(view, "EU 38")
        // Tapping the row that is already selected still calls onItemClick, which is why 38 is
        // recorded twice.
        click(view, "EU 38")
        assertEquals(listOf(40, 38, 38), tapped)
        assertEquals(38, selected.value)

        // Without a label function no row is tagged; with one, each row carries its own item's tag.
        fun tagsShown() = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tagsShown().isEmpty())
        label.value = { "size_$it" }
        settle()
        // Each tag comes from its own row's item: "size_" followed by 38, 39 and 40.
        assertEquals(listOf("size_38", "size_39", "size_40"), tagsShown())
        click(view, "EU 39")
        // Adding tags leaves clicks unchanged: the tapped item is still handed on.
        assertEquals(listOf(40, 38, 38, 39), tapped)
    }

    /** In the dark theme the chosen row's check mark stands out from the list as the row's text does (its fixed grey was 1.9:1). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inTheDarkThemeTheCheckMarkStandsOutFromTheList() {
        val activity = activityController.setup().get()
        activity.setContent {
            AppTheme(darkTheme = true, providedValues = emptyList()) {
                SelectableList(items = listOf(38, 39, 40), onItemClick = {}, titleProvider = { "EU $it" }, isSelectedItemProvider = { it == 39 }, selectedLabel = null)
            }
        }
        settle()
        val view = activity.window.decorView
        // The row text's contrast, as StartProgram measures it, must be at least 3:1. The check
        // mark is held to the same bar below.
        assertTrue(StartProgram.textContrast(view, "EU 39") >= 3.0)
        // The 24 dp mark ends the row, 16 dp from its end, level with the text; the box around it holds the list's colour too.
        val box = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "EU 39" } == true }.boundsInWindow
        // Converts dp to pixels; at density 2 the 40 dp band is 80 px tall.
        val dp = view.resources.displayMetrics.density
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Samples a strip from 48 dp to 8 dp before the right edge and 40 dp high around the
        // text's centre. This spans the 24 dp mark, 16 dp in from the end, with margin on both
        // sides. Each pixel becomes relative luminance plus 0.05, so the ratio of two values is
        // their contrast ratio.
        val drawn = ((view.width - 48 * dp).toInt() until (view.width - 8 * dp).toInt()).flatMap { x ->
            ((box.center.y - 20 * dp).toInt() until (box.center.y + 20 * dp).toInt()).map { y -> Color(bitmap.getPixel(x, y)).luminance() + 0.05 }
        }
        // The value seen most often in the strip is taken as the list's background.
        val list = drawn.groupingBy { it }.eachCount().maxBy { it.value }.key
        // The mark is the sample farthest from the background in either direction, so a mark
        // lighter or darker than the list both count.
        val mark = drawn.maxBy { kotlin.math.abs(it - list) }
        // Divides the larger value by the smaller, so the direction does not matter: 0.5 against
        // 0.1 gives 5:1. The message reports the measured ratio.
        assertTrue("mark ${maxOf(mark, list) / minOf(mark, list)}:1", maxOf(mark, list) / minOf(mark, list) >= 3.0)
    }
}
