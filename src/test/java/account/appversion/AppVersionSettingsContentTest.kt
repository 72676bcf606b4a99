/*
 * Renders the content in a Robolectric activity from a mutable state and swaps that state step by
 * step. After each change it compares the screen's texts, which sit between the back bar and the
 * bottom bar. Clicks go through the OnClick actions of the merged semantics tree.
 */
package account.appversion

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import bff.noOp
import java.time.Duration
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The app version screen's content: nothing under its title while loading, the up-to-date texts without an
 * offered version, else the installed and offered versions with an update button that sends the update intent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["account.appversion"])
class AppVersionSettingsContentTest {

    /**
     * Created with the test object but set up only inside the test, after Koin has started.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    /** The composition reads Koin: it goes before Koin stops. */
    @After
    fun stop() {
        controller.destroy()
        // Runs the main looper's pending tasks before Koin stops.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun loadingUpToDateAndOutOfDateShowTheirTextsAndUpdateSendsItsIntent() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        // The screen's graph needs a navigator, so a no-op one is bound and nothing navigates.
        loadKoinModules(module { single { noOp<AppNavigator>() } })
        // The default state is loading, which the first check shows as only the frame and the bar.
        val state = mutableStateOf(AccountAppVersionSettingsScreenState())
        // Collects each item that the update callback is handed.
        val intents = mutableListOf<CmsMenuListItem>()
        var backs = 0
        val activity = controller.setup().get()
        activity.setContent { AppVersionSettingsContent(state.value, { intents += it }, { backs++ }) }
        val view = activity.window.decorView
        val frame = listOf("Back", "About the app")
        val bar = listOf("Home", "Search", "Favourites", "Cart")
        fun text(): List<String> {
            // Advances the main looper by one second so recomposition after a state change settles
            // before the text is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return StartProgram.screenText(view)
        }
        // Finds the first merged node whose text equals the given one and invokes its click
        // action; it throws if no node matches or the node has no click action.
        fun click(text: String) = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .config[SemanticsActions.OnClick].action!!()

        // Loading: the content stays hidden.
        assertEquals(frame + bar, text())

        state.value = AccountAppVersionSettingsScreenState(isLoading = false)
        assertEquals(frame + listOf("Your app is up to date", "You have the newest version of the app.") + bar, text())

        state.value = AccountAppVersionSettingsScreenState(isLoading = false, newAppVersion = "2.5")
        assertEquals(frame + listOf("Version 1.0 is out of date", "You have version 1.0; version 2.5 is available.",
            "Update the app") + bar, text())
        click("Update the app")
        click("Back")
        // The update click hands CityComponentType to the first callback exactly once, and Back
        // calls only the second callback.
        assertEquals(listOf<CmsMenuListItem>(CityComponentType), intents)
        assertEquals(1, backs)
    }
}
