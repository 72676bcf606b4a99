/*
 * Composes the cookie consent cells in a Robolectric activity, wired to a BravoLorViewModel over
 * an in-memory SQLite store, and taps their texts through Compose semantics. The first test checks
 * the shown texts, that only the advertising text flips the consent, that nothing is stored before
 * confirm, and what confirm stores. The second test composes the cells with a fixed consent and
 * the confirm button turned off.
 */
package bravolor

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.data.repository.CookieConsentRepository
import app.database.AppConfig
import consent.ConsentResult
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The cookie consent cells over the built [BravoLorViewModel]: its toggles and its confirm, as its intents carry them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["bravolor"])
class BravoLorTest {
    /**
     * A single controller per test instance; stop destroys it so the activity does not outlive the
     * test.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Advances the main looper by 200 ms, so posts delayed up to then also run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun click(view: View, text: String) {
        // Matches the first merged node whose Text contains text; config[OnClick] throws if that
        // node has no click action.
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun advertisingTextTogglesTheConsentAndConfirmSavesIt() {
        // SQLiteDatabase.create(null) opens an in-memory database, so the test starts with no
        // stored consent.
        val repository = CookieConsentRepository(AppConfig(SQLiteDatabase.create(null)))
        val viewModel = BravoLorViewModel(repository)
        var confirmed = 0
        val activity = activityController.setup().get()
        activity.setContent {
            val state by viewModel.state.collectAsState()
            BravoLor(
                cookieConsent = state.cookieConsent,
                onAdvertisingCookiesClick = { viewModel.dispatch(BooleanHolder(it)) },
                onConfirmMyPreferencesClick = { viewModel.dispatch(ConfirmMyPreferencesClick { confirmed++ }) },
            )
        }
        settle()
        val view = activity.window.decorView
        assertEquals(
            listOf(
                "Necessary cookies",
                "These cookies are needed for the app to work, so they are always on.",
                "Advertising cookies",
                "These cookies let us and our partners show you ads that match your interests.",
                "Confirm my preferences",
            ),
            StartProgram.screenText(view),
        )

        // The necessary cookies cannot be declined: a tap on them changes nothing.
        click(view, "Necessary cookies")
        // The consent starts declined, and the tap on the necessary cookies leaves it declined.
        assertFalse(viewModel.cookieConsent.accepted)
        // Each tap on the advertising text hands on the opposite of what is shown.
        click(view, "Advertising cookies")
        assertTrue(viewModel.cookieConsent.accepted)
        click(view, "Advertising cookies")
        assertFalse(viewModel.cookieConsent.accepted)
        click(view, "Advertising cookies")
        assertTrue(viewModel.cookieConsent.accepted)
        // The toggles change only the view model; the repository stays empty until confirm.
        assertEquals(null, runBlocking { repository.getConsent() })

        click(view, "Confirm my preferences")
        // The confirm callback may come after asynchronous work, so this polls up to 2000 times,
        // sleeping 5 ms and settling on each pass, and stops waiting once the callback has run.
        repeat(2000) { if (confirmed == 0) { Thread.sleep(5); settle() } }
        assertEquals(1, confirmed)
        // Three taps leave the consent accepted, and that is the value confirm saves.
        assertEquals(ConsentResult(2L, true), runBlocking { repository.getConsent() })
    }

    @Test
    fun withoutTheConfirmButtonOnlyTheCellsShow() {
        val activity = activityController.setup().get()
        activity.setContent {
            // With showConfirmButton false, only the two consent cells are expected on screen.
            BravoLor(ConsentResult(2L, true), showConfirmButton = false, onAdvertisingCookiesClick = {}, onConfirmMyPreferencesClick = {})
        }
        settle()
        assertFalse("Confirm my preferences" in StartProgram.screenText(activity.window.decorView))
    }
}
