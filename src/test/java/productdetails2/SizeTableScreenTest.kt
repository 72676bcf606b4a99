/*
 * Composes SizeTableScreen directly from a state held in mutableStateOf, with lambdas that record
 * the banner and back taps, so no Koin or navigation is involved. The test reads the screen's
 * texts in order, taps by label through the merged semantics tree, and swaps the state to check
 * recomposition. Each tap and each state change is followed by settle(), which advances fake time
 * by 200 ms so the change is drawn before the next check. The teardown destroys the activity and
 * drains the main looper.
 */
package productdetails2

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.base.BaseModel2
import app.base.LabelEntry
import app.base.LabelSectionItem
import app.base.LongDescriptionEntry
import app.base.LongDescriptionSectionItem
import app.base.PointEntry
import app.base.PointLabelEntry
import app.base.PointLabelSectionItem
import app.base.PointSectionItem
import app.base.ProductDetails
import app.base.ProductDetailsSection
import app.base.SpecialSectionType
import app.productdetails.ProductDetailsScreenState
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
import product.measure.DalvoDor

/**
 * The size table screen as its host composes it: the top bar, the size banner when the product has
 * a table, and the detail sections with their show-more toggle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["productdetails2", "ui.productdetails"])
class SizeTableScreenTest {
    /**
     * Fresh for each test instance; stop() destroys it.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun click(view: View, text: String) {
        // Calls the click action of the first merged node whose texts include exactly [text];
        // first() throws if none matches.
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Builds [count] point entries as the BaseModel2 list a section takes; points(7) gives "Point
     * 1" to "Point 7".
     */
    private fun points(count: Int): ArrayList<BaseModel2> =
        ArrayList((1..count).map { PointEntry(PointSectionItem("Point $it")) })

    @Test
    fun drawsTheBannerAndSectionsAndHandsOnTheTaps() {
        val table = DalvoDor(null, emptyList())
        // A SHOW_MORE section with seven points, and a plain section mixing a label, a long
        // description with HTML markup and a point that carries a label.
        val sections = arrayListOf(
            ProductDetailsSection("Features", SpecialSectionType.SHOW_MORE, points(7)),
            ProductDetailsSection(
                "Material",
                null,
                arrayListOf(
                    LabelEntry(LabelSectionItem("Upper", "Leather")),
                    LongDescriptionEntry(LongDescriptionSectionItem("<b>Soft</b> lining")),
                    PointLabelEntry(PointLabelSectionItem("Care", "Wipe clean")),
                ),
            ),
        )
        // A snapshot state lets the test replace it later and have SizeTableScreen recompose with
        // the new value.
        val state = mutableStateOf(ProductDetailsScreenState(ProductDetails(sections), table))
        val opened = mutableListOf<OpenSizeTableScreen>()
        var backs = 0
        val activity = activityController.setup().get()
        // The open callback receives an OpenSizeTableScreen, which the test collects; the back
        // callback is only counted.
        activity.setContent { SizeTableScreen(state.value, { opened += it }, { backs++ }) }
        settle()
        val view = activity.window.decorView
        val text = StartProgram.screenText(view)
        // With seven points the SHOW_MORE section lists five and then "Show more"; the HTML
        // description is drawn as plain "Soft lining", and the labelled point shows only "Care"
        // until it is tapped.
        assertEquals(
            listOf(
                "Back", "Product details",
                "Not sure about your size?", "Check the size table to find the right fit.", "Find my size",
                "Features", "Point 1", "Point 2", "Point 3", "Point 4", "Point 5", "Show more",
                "Material", "Upper: Leather", "Soft lining", "Care",
            ),
            text,
        )

        click(view, "Find my size")
        // The banner tap hands on an OpenSizeTableScreen carrying the same table the state held.
        assertEquals(listOf(OpenSizeTableScreen(table)), opened)
        click(view, "Back")
        assertEquals(1, backs)

        // Show more brings in the last two points and turns into show less, which folds them back to the first screen.
        click(view, "Show more")
        assertTrue(StartProgram.screenText(view).containsAll(listOf("Point 6", "Point 7", "Show less")))
        click(view, "Show less")
        // Folding back gives exactly the first snapshot, so the toggle leaves no stray items.
        assertEquals(text, StartProgram.screenText(view))

        // A point with a label shows its description once tapped.
        click(view, "Care")
        assertTrue(StartProgram.screenText(view).contains("Wipe clean"))

        // Another product's section in the same place lists its own items, not the earlier ones.
        state.value = ProductDetailsScreenState(ProductDetails(arrayListOf(ProductDetailsSection("Sizes", null, points(2)))), table)
        settle()
        // The first five texts are the top bar and the banner, which stay because the table is the
        // same, so drop(5) leaves only the new section; the "Wipe clean" shown earlier is gone.
        assertEquals(listOf("Sizes", "Point 1", "Point 2"), StartProgram.screenText(view).drop(5))

        // A product without a size table gets no banner; without sections, only the top bar is left.
        state.value = ProductDetailsScreenState(ProductDetails(arrayListOf()), null)
        settle()
        assertEquals(listOf("Back", "Product details"), StartProgram.screenText(view))
    }
}
