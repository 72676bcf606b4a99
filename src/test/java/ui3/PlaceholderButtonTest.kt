/*
 * Composes placeholderButton in a Robolectric activity and changes its style, its text and its
 * pressed state through snapshot states. The first test clicks merged semantics nodes and checks
 * both the text shown and the log of values sent. The second renders a black item on white into a
 * bitmap and samples pixels at the item's bounds. The click callback writes its value back into
 * pressed, so each tap sends the opposite of the state the previous one left.
 */
package ui3

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import itemstyles.StaticListItemStyle
import itemstyles.ToggleListItemStyle
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The placeholder button: its text or placeholder, the flipped state a tap sends, a static style's deaf surface. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["ui3"])
class PlaceholderButtonTest {
    /**
     * Both tests set up this shared controller, and the teardown destroys it.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun node(view: View, text: String): SemanticsNode =
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /**
     * Shared by both styles; the corner test changes only cornerRadius, through copy.
     */
    private val tokens = CmsMenuListItem.Tokens(48.dp, 4.dp, 8.dp, 300, LinearEasing)
    /**
     * A toggle style: its item takes taps.
     */
    private val toggle = ToggleListItemStyle(
        tokens, Color.White, Color.Gray, Color.Black, 1.dp, 16.dp, 16.dp,
        TextStyle.Default, Color.Black, Color.Gray, TextAlign.Start,
    )
    /**
     * A static style, built on the same tokens and text settings.
     */
    private val static = StaticListItemStyle(
        tokens, Color.White, Color.Gray, 1.dp, 16.dp, 16.dp,
        TextStyle.Default, Color.Black, Color.Gray, TextAlign.Start,
    )

    @Test
    fun showsTextOrPlaceholderAndATapSendsTheFlippedStateUnlessStatic() {
        val style = mutableStateOf<CmsMenuListItem>(toggle)
        val text = mutableStateOf<String?>(null)
        val pressed = mutableStateOf(false)
        val sent = mutableListOf<Boolean>()
        val activity = activityController.setup().get()
        activity.setContent {
            // A null text means no value yet, so the placeholder is shown in its place.
            placeholderButton(style.value, "Choose size", { sent += it; pressed.value = it }, Modifier, text.value, pressed.value)
        }
        settle()
        val view = activity.window.decorView
        // No text yet: the placeholder stands in its place.
        assertEquals(listOf("Choose size"), StartProgram.screenText(view))

        // The first tap sends true, the opposite of pressed = false.
        node(view, "Choose size").config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        // Once set, the value replaces the placeholder, so the node is then found by 42.
        text.value = "42"
        settle()
        assertEquals(listOf("42"), StartProgram.screenText(view))
        node(view, "42").config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        // true, then false: the second tap saw the true that the first one wrote back.
        assertEquals(listOf(true, false), sent)

        // A static style draws the same text but takes no tap.
        style.value = static
        settle()
        assertEquals(listOf("42"), StartProgram.screenText(view))
        // The static item's node has no OnClick action at all, not just a disabled one.
        assertNull(node(view, "42").config.getOrNull(SemanticsActions.OnClick))
        assertEquals(listOf(true, false), sent)
    }

    /** A dark item on a white screen: its fill keeps within its rounded corners (8 dp here), as its border and clip do. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFillIsTrimmedToTheRoundedCorners() {
        // copy keeps the toggle's other values and changes only the corner, the fill and the
        // border.
        val dark = toggle.copy(tokens = tokens.copy(cornerRadius = 8.dp), backgroundColor = Color.Black, borderColor = Color.Black)
        val activity = activityController.setup().get()
        activity.setContent {
            Box(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
                placeholderButton(dark, "Choose size", {}, Modifier, null, false)
            }
        }
        settle()
        val view = activity.window.decorView
        // Lays out before the bounds are read, so they are current.
        composeRoot(view)!!.measureAndLayoutForTest()
        val box = node(view, "Choose size").boundsInWindow
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The item's top-left pixel lies outside its rounded corner: the screen shows there; its middle row is filled.
        assertEquals(Color.White, Color(bitmap.getPixel(box.left.toInt(), box.top.toInt())))
        assertEquals(Color.Black, Color(bitmap.getPixel(box.left.toInt() + 4, box.center.y.toInt())))
    }
}
