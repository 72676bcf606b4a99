/*
 * Composes the availability card in a bare activity with a counting callback, checks its texts in
 * screen order, then fires its only clickable node's click action twice.
 */
package app.productpage2

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The product page's in-store availability card: its title and button, each press opening the screen once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductAvailabilityScreenTest {

    @Test
    fun theCardShowsItsTextsAndEachPressOpensTheAvailabilityScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var opened = 0
        activity.setContent { ProductAvailabilityScreen { opened++ } }
        // Lets the composition and its first frame run on the main looper before the view tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Check availability in stores", "Check"), StartProgram.screenText(activity.window.decorView))
        // single() fails unless exactly one merged node has a click action, so a second clickable
        // node in the card would fail the test.
        val button = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { SemanticsActions.OnClick in it.config }
        repeat(2) { button.config[SemanticsActions.OnClick].action!!() }
        assertEquals(2, opened)
    }
}
