/*
 * Draws StyledButton with a dark ButtonStyle inside a padded white box, lays it out, renders the
 * decor view into a bitmap and samples pixels at the bounds of the button's node. Native graphics
 * mode makes the drawing real, so the colours read back are the ones actually painted. Against the
 * white backdrop, any pixel outside the button's rounded shape reads white.
 */
package ui.components

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClickableBoxTest {

    /**
     * Fill and border are both black, so a pixel inside reads black whether it lands on the border
     * or on the fill.
     */
    private val dark = object : ButtonStyle {
        override val backgroundColor = Color.Black
        override val contentColor = Color.White
        override val borderWidth = 1.dp
        override val borderColor = Color.Black
    }

    /** A dark button on a white screen: its fill keeps within its rounded corners, as its clip says. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFillIsTrimmedToTheRoundedCorners() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
                StyledButton(dark, "Pay", {}, Modifier)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // Measures and lays out once more, so boundsInWindow is current when it is read.
        composeRoot(view)!!.measureAndLayoutForTest()
        // Requiring both the click action and the text Pay picks the merged button node, whose
        // bounds are the button's own.
        val box = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Pay" } == true }.boundsInWindow
        // ARGB_8888 keeps exact colours, so the comparisons with Color.White and Color.Black can
        // match.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The button's top-left pixel lies outside its 8 dp rounded corner: the screen shows there.
        assertEquals(Color.White, Color(bitmap.getPixel(box.left.toInt(), box.top.toInt())))
        // Its middle row, just inside the left edge, is filled.
        assertEquals(Color.Black, Color(bitmap.getPixel(box.left.toInt() + 4, box.center.y.toInt())))
    }
}
