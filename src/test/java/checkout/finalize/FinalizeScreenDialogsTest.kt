/*
 * Hosts three dialog composables in a bare ComponentActivity, switching between them through an
 * int state, and reads their text and click actions from the compose semantics tree. Each click
 * runs the node's OnClick action and then idles the main looper, so callbacks and recomposition
 * finish before the next step. All clicks append labels to one list, so the final assertion checks
 * both which callback each button reaches and the order of the clicks.
 */
package checkout.finalize

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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

/** The checkout finalize dialogs: each shows its own text and hands each button's click to its own callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["checkout.finalize"])
class FinalizeScreenDialogsTest {
    /**
     * A new controller is built for each test instance; the test's setup call drives it to a
     * resumed activity, and teardown destroys it.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    /** The activity goes, and its last frame runs, before the next test's. */
    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }


    @Test
    fun eachDialogShowsItsTextAndReportsItsButtons() {
        // This is Compose state, so writing it in show schedules a recomposition that the
        // following idle runs.
        val shown = mutableIntStateOf(0)
        val clicks = mutableListOf<String>()
        val activity = activityController.setup().get()
        activity.setContent {
            when (shown.intValue) {
                0 -> enableNotificationsDialog { clicks += "enable" }
                1 -> failedPaymentDialog { clicks += "repay" }
                else -> rateAppDialog({ clicks += "rate yes" }, { clicks += "rate no" })
            }
        }
        val view = activity.window.decorView
        // Merged semantics put a button's text and click action on one node. The !! throws if the
        // view has no compose root.
        fun nodes(): List<SemanticsNode> = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        fun click(node: SemanticsNode) {
            node.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Picks the first clickable node whose text list holds the exact string; a node with that
        // text but no click action is skipped.
        fun clickText(text: String) = click(nodes().first {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
        })
        fun show(index: Int): List<String> {
            shown.intValue = index
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the screen's texts after the recomposition that the index change caused.
            return StartProgram.screenText(view)
        }

        assertEquals(listOf("Turn on notifications to follow your order.", "Turn on notifications"), show(0))
        clickText("Turn on notifications")

        val failed = show(1)
        assertEquals(listOf("Your payment did not go through.", "Pay again"), failed)
        // The repay button is found by the automation tag that UI tests look for.
        click(nodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == "checkoutOrderFinalizeScreenButtonOrderRepay" })

        val rate = show(2)
        assertEquals(listOf("Do you like the app?", "Yes", "Not really"), rate)
        // The previous dialog's button must be gone once the index changes.
        assertFalse(rate.contains("Pay again"))
        clickText("Not really")
        clickText("Yes")
        // The order shows that Not really was clicked before Yes and that each click reached its
        // own lambda.
        assertEquals(listOf("enable", "repay", "rate no", "rate yes"), clicks)
        // Switching back to index 0 shows the first dialog again.
        assertTrue(show(0).contains("Turn on notifications"))
    }
}
