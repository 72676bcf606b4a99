/*
 * Composes a ContentLambda by calling its invoke with the current composer. Instances are swapped
 * through a mutable state, so each recomposition runs the body chosen by the newest instance's
 * constructor. The two constructors tested first draw a top bar whose title holds the first number
 * and whose back button calls the captured callback. The one taking a modifier draws a block that
 * carries that modifier and no text. After each swap the test reads the screen text, the merged
 * click actions and the unmerged test tags.
 */
package app.ui.compose7

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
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

/** The restart lambda of the offers top bar and of the loading block: each constructor composes its own body. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.ui.compose7"])
class ContentLambdaTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * The tree is read unmerged, so each tagged node is listed under its own tag; the list is
     * empty when no node has one.
     */
    private fun tags(view: View) = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    @Test
    fun eachConstructorComposesItsOwnBody() {
        var backs = 0
        // The back callback only counts, so the final count shows how many times any body reached
        // it.
        val lambda = mutableStateOf(ContentLambda(3, 0) { backs++ })
        val activity = activityController.setup().get()
        activity.setContent { lambda.value.invoke(currentComposer, 0) }
        settle()
        val view = activity.window.decorView
        // The message argument prints the whole screen text when the title is missing.
        assertTrue(StartProgram.screenText(view).toString(), "Offers (3)" in StartProgram.screenText(view))

        // The top bar's back button reaches the captured callback.
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(1, backs)

        lambda.value = ContentLambda(0, 0) { backs++ }
        settle()
        // Zero is still written in the title rather than the count being left out.
        assertTrue(StartProgram.screenText(view).toString(), "Offers (0)" in StartProgram.screenText(view))

        // The block body draws with the captured modifier, and no title.
        lambda.value = ContentLambda(Modifier.size(20.dp).testTag("loading"), 0, 0)
        settle()
        // The tag list holds only this block's tag, so nothing of the earlier top bar is left.
        assertEquals(listOf("loading"), tags(view))
        assertTrue(StartProgram.screenText(view).isEmpty())

        // No modifier with the default bit set falls back to the plain modifier.
        lambda.value = ContentLambda(null, 0, 1)
        settle()
        assertTrue(tags(view).isEmpty())
        assertEquals(1, backs)
    }
}
