/*
 * Drives showTitledScreen inside a Robolectric ComponentActivity, with Koin started from the test
 * application and an AppNavigator binding added, then reads the result through the merged
 * semantics tree. Two snapshot states feed the one composition, the title/body pair and the
 * inspection-mode flag, so flipping either recomposes the same activity instead of building a new
 * one. Every text read idles the main looper first, so it sees the frames already posted.
 */
package sellevel

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import bff.noOp
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/**
 * A titled screen over the program's Koin graph: its title bar above the caller's content, the bottom bar of the
 * graph's view model with Home chosen, back to the caller; in a preview (inspection mode) no bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["sellevel"])
class ShowTitledScreenTest {

    /**
     * Built here but set up inside the test, so the teardown can destroy the same controller.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    /** The composition reads Koin: it goes before Koin stops. */
    @After
    fun stop() {
        controller.destroy()
        // Runs the frames the destruction posts while Koin is still up.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun titleContentAndBottomBarShowAndBackReachesTheCaller() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        // Adds the AppNavigator binding after Koin starts and before anything composes, so the
        // screen can resolve it.
        loadKoinModules(module { single { noOp<AppNavigator>() } })
        val screen = mutableStateOf("Discount" to "First body")
        val preview = mutableStateOf(false)
        val backs = mutableListOf<String>()
        val activity = controller.setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalInspectionMode provides preview.value) {
                val (title, body) = screen.value
                // The lambda captures this composition's title, so a click reports the title shown
                // at that moment.
                showTitledScreen(title, onBackPressed = { backs += title }) { Text(body) }
            }
        }
        val view = activity.window.decorView
        fun text(): List<String> { shadowOf(Looper.getMainLooper()).idle(); return StartProgram.screenText(view) }
        fun nodes() = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // Finds the first merged node whose text includes Back and calls its click action
        // directly, with no touch dispatch.
        fun back() = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Back" } == true }
            .config[SemanticsActions.OnClick].action!!()

        // The title bar comes first (Back, title), then the caller's body, then the bottom bar's
        // four entries.
        assertEquals(listOf("Back", "Discount", "First body", "Home", "Search", "Favourites", "Cart"), text())
        assertEquals(true, nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "bottomMenuHomeButton" }
            .config.getOrNull(SemanticsProperties.Selected))
        back()
        // One click gives one entry, carrying the title the screen showed.
        assertEquals(listOf("Discount"), backs)

        // A preview resolves no view model, so the screen has no bottom bar.
        preview.value = true
        // The title bar and body stay; only the four bottom-bar entries drop out.
        assertEquals(listOf("Back", "Discount", "First body"), text())
    }
}
