/*
 * Drives DefaultScaffold in a Robolectric activity, with the program's Koin graph started and an
 * AppNavigator from noOp loaded on top. The page's title, subtitle, back flag and snackbar sit in
 * one mutable state, so a single write recomposes the whole scaffold. The back and action
 * callbacks record the title of the page they were composed with. Text is read after the main
 * looper is idled, and taps run the click action of a merged semantics node directly.
 */
package app.ui.widgets

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import bff.noOp
import com.valvotra.thesign.resources.Label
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
import snackbar.SnackbarState
import ui.snackbar.MessageType

/**
 * The account screens' scaffold over the program's Koin graph: the title bar (with the subtitle, and the back button
 * unless asked without), the caller's content, the graph's bottom bar, and the hot snackbar only when one is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.ui.widgets"])
class DefaultScaffoldTest {

    /**
     * The controller is shared by the test and stop(), so the activity the test composed into is
     * the one destroyed before Koin stops.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    /** The composition reads Koin: it goes before Koin stops. */
    @After
    fun stop() {
        activityController.destroy()
        // Runs the work that destroy posted while the graph is still available to it.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    /**
     * Holds every scaffold input except the callbacks and content, so one assignment to the state
     * swaps all four together.
     */
    private class Page(val title: String, val subtitle: String?, val back: Boolean, val snackbar: SnackbarState?)

    @Test
    fun titleBackContentSnackbarAndBottomBar() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        /**
         * Registers the noOp navigator as the AppNavigator single, so the scaffold's graph lookups
         * for it succeed.
         */
        loadKoinModules(module { single { noOp<AppNavigator>() } })
        val page = mutableStateOf(Page("Loyalty card", null, true, null))
        val backs = mutableListOf<String>()
        val actions = mutableListOf<String>()
        val activity = activityController.setup().get()
        activity.setContent {
            val p = page.value
            // Both callbacks capture p from this composition, so a tap records the title that was
            // on screen when it happened.
            DefaultScaffold(p.title, p.subtitle, p.back, p.snackbar, { actions += p.title }, { backs += p.title }) {
                Text("Body of ${p.title}")
            }
        }
        val view = activity.window.decorView
        /**
         * Idles before reading so that a recomposition queued by a state write is on screen first.
         */
        fun text(): List<String> { shadowOf(Looper.getMainLooper()).idle(); return StartProgram.screenText(view) }
        /**
         * Takes the first merged node with exactly this text and invokes its click action; it
         * throws if no node matches or the node has no click.
         */
        fun tap(word: String) = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == word } == true }
            .config[SemanticsActions.OnClick].action!!()

        /**
         * The back button comes before the title, then the caller's content, then the bottom bar's
         * four items.
         */
        assertEquals(listOf("Back", "Loyalty card", "Body of Loyalty card", "Home", "Search", "Favourites", "Cart"), text())
        tap("Back")
        assertEquals(listOf("Loyalty card"), backs)

        // Without the back button the bar shows only the title and subtitle; the given snackbar shows over the content.
        val saved = SnackbarState(ui.snackbar.SnackbarState(MessageType.SUCCESS, Label.fromText("Saved"), isAutoDismissed = false))
        page.value = Page("Notifications", "Push", false, saved)
        assertEquals(
            listOf("Body of Notifications", "Cart", "Close", "Favourites", "Home", "Notifications", "Push", "Saved", "Search"),
            text().sorted(),
        )
        /**
         * "Close" appears only on the second page, and tapping it runs the fifth argument's
         * callback, not the back one.
         */
        tap("Close")
        assertEquals(listOf("Notifications"), actions)
        /**
         * The earlier back tap is still the only entry, because this page shows no back button.
         */
        assertEquals(listOf("Loyalty card"), backs)
    }
}
