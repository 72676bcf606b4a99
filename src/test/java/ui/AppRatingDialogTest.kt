/*
 * Composes AppRatingDialog in a Robolectric activity from snapshot states that hold its three
 * texts and its optional test tags, then clicks its buttons through the merged semantics tree.
 * Both answer callbacks append to one log, so the order of entries shows which button fired each
 * time. The tags start as null and are set later, which recomposes the same dialog instead of
 * building a new one.
 */
package ui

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
import app.dialog.BannerMessageIconUiTestTags
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The app-rating dialog: its texts, its two answers, and the test tags it hands on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["ui"])
class AppRatingDialogTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    /** The activity goes, and its last frame runs, before the next test's. */
    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Gives 200 ms of looper time, in which a click's effects and the recomposition run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun nodes(view: View): List<SemanticsNode> =
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Clicks the first node with exactly this text, then settles, so the next read sees the
     * result.
     */
    private fun click(view: View, text: String) {
        nodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun eachQuestionShowsItsTextsAndEachAnswerReachesItsOwnCallback() {
        val texts = mutableStateOf(Triple("Do you like the app?", "Rate it", "Not now"))
        val tags = mutableStateOf<BannerMessageIconUiTestTags?>(null)
        val answers = mutableListOf<String>()
        val activity = activityController.setup().get()
        activity.setContent {
            val (description, positive, negative) = texts.value
            AppRatingDialog(description, positive, negative, { answers += "yes" }, { answers += "no" }, tags.value)
        }
        settle()
        val view = activity.window.decorView
        // The description comes first, then the positive button, then the negative one.
        assertEquals(listOf("Do you like the app?", "Rate it", "Not now"), StartProgram.screenText(view))

        click(view, "Rate it")
        click(view, "Not now")
        click(view, "Rate it")
        // Alternating clicks show that each button calls only its own callback.
        assertEquals(listOf("yes", "no", "yes"), answers)

        // Without test tags nothing is tagged; with them, the description and both buttons carry theirs.
        fun tagsShown() = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tagsShown().isEmpty())
        tags.value = BannerMessageIconUiTestTags()
        settle()
        // BannerMessageIconUiTestTags built with its defaults gives exactly these three tags.
        assertEquals(setOf("descriptionDialog", "buttonPositive", "buttonNegative"), tagsShown().toSet())
        click(view, "Rate it")
        // Tagging the dialog leaves the positive button working.
        assertEquals(listOf("yes", "no", "yes", "yes"), answers)
    }
}
