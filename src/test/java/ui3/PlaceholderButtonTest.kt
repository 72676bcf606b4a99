package ui3

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.mutableStateOf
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
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The first commit's placeholder button: its text or placeholder, the flipped state a tap sends, a static style's deaf surface. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["ui3"])
class PlaceholderButtonTest {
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

    private val tokens = CmsMenuListItem.Tokens(48.dp, 4.dp, 8.dp, 300, LinearEasing)
    private val toggle = ToggleListItemStyle(
        tokens, Color.White, Color.Gray, Color.Black, 1.dp, 16.dp, 16.dp,
        TextStyle.Default, Color.Black, Color.Gray, TextAlign.Start,
    )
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
            placeholderButton(style.value, "Choose size", { sent += it; pressed.value = it }, androidx.compose.ui.Modifier, text.value, pressed.value)
        }
        settle()
        val view = activity.window.decorView
        // No text yet: the placeholder stands in its place.
        assertEquals(listOf("Choose size"), StartProgram.screenText(view))

        node(view, "Choose size").config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        text.value = "42"
        settle()
        assertEquals(listOf("42"), StartProgram.screenText(view))
        node(view, "42").config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(listOf(true, false), sent)

        // A static style draws the same text but takes no tap.
        style.value = static
        settle()
        assertEquals(listOf("42"), StartProgram.screenText(view))
        assertNull(node(view, "42").config.getOrNull(SemanticsActions.OnClick))
        assertEquals(listOf(true, false), sent)
    }
}
