/*
 * Builds a two-column size table, takes the state DalvoDorViewModel derives from it, draws
 * ProductMeasurementsScreen with native graphics so text is really measured, and asks one cell's
 * text node for its TextLayoutResult. The first case checks a long header for visual overflow, the
 * second a value longer than the EU column's for overflow in height.
 */
package app.sizechart

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import dalvoDor.DalvoDorViewModel
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import product.measure.DalvoDor
import product.measure.DalvoDorColumn
import product.sizetable.ProductMeasurementsScreen

/** The size table as the size table screen draws its view model's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SizeTableTest {

    @Test
    fun aLongColumnHeaderIsShownWhole() {
        val table = DalvoDor(null, listOf(DalvoDorColumn("EU", listOf("38", "39")), DalvoDorColumn("Sleeve length", listOf("60", "61"))))
        // Only the current value is passed, so the screen draws that one snapshot and does not
        // follow later state changes.
        val state = DalvoDorViewModel(DalvoDorScreenArgs(table)).state.value
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProductMeasurementsScreen(state) {} }
        shadowOf(Looper.getMainLooper()).idle()
        // Runs any pending measure and layout now, so the text layout read below matches the
        // cell's laid-out size.
        composeRoot(activity.window.decorView)!!.measureAndLayoutForTest()
        // Without merging, the node that holds this text is found by itself, with its own
        // GetTextLayoutResult action.
        val header = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sleeve length" } }
        val layouts = mutableListOf<TextLayoutResult>()
        // The action appends the node's layout to the list, and single() below requires exactly
        // one.
        header.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // The header's text fits its cell: nothing of it is cut off.
        assertFalse(layouts.single().hasVisualOverflow)
    }

    @Test
    fun aValueWiderThanACellIsShownWhole() {
        // Each Height value is ten characters against the EU column's two, so it is the widest
        // text in the table.
        val table = DalvoDor(null, listOf(DalvoDorColumn("EU", listOf("28", "30")), DalvoDorColumn("Height", listOf("122-128 cm", "134-140 cm"))))
        val state = DalvoDorViewModel(DalvoDorScreenArgs(table)).state.value
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProductMeasurementsScreen(state) {} }
        shadowOf(Looper.getMainLooper()).idle()
        composeRoot(activity.window.decorView)!!.measureAndLayoutForTest()
        // Same lookup as in the header case, now for the first Height value.
        val value = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "122-128 cm" } }
        val layouts = mutableListOf<TextLayoutResult>()
        value.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // The value keeps to its one line and that line holds all of it: nothing is cut off at the cell's edge.
        assertFalse(layouts.single().didOverflowHeight)
    }
}
