/*
 * Composes the appearance settings screen over the program's Koin graph, with a proxy analytics
 * gateway that records the first argument of each track call. Rows are the merged semantics nodes
 * that carry a Selected property, and clicks run their click actions and then settle the looper.
 * After a tap, the test polls the stored theme mode through ThemeModeProvider's repository until
 * it matches, then checks the marked row and the tracked events. The gateway is cleared and Koin
 * stopped after each test.
 */
package app.welleto

import analytics.event.GenericChooseModeEvent
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import bff.calling
import java.time.Duration
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram
import thememode.ThemeMode
import themeprovider.ThemeModeProvider

/** The appearance settings list every mode; a tap tracks the choice, stores it and marks its row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.welleto"])
class WelleToSettingsScreenTest {

    @After
    fun stop() {
        // The gateway is static on AnalyticsTracker, so clearing it stops one test's recorder from
        // catching another test's events.
        AnalyticsTracker.gateway = null
        stopKoin()
    }

    /**
     * Three 200 ms passes, so that work posted during one pass is still run.
     */
    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    private fun rows(view: View): List<SemanticsNode> {
        // Searches the view tree depth-first for the first ViewRootForTest, the Compose host that
        // exposes the semantics owner.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        return root(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.getOrNull(SemanticsProperties.Selected) != null }
    }

    /**
     * Each marked row must carry exactly one text; single throws otherwise.
     */
    private fun selected(view: View) = rows(view).filter { it.config[SemanticsProperties.Selected] }
        .map { it.config[SemanticsProperties.Text].single().text }

    private fun click(view: View, label: String) {
        rows(view).first { it.config[SemanticsProperties.Text].single().text == label }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun eachTappedModeIsTrackedStoredAndMarkedEvenWhenTappedAgain() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val tracked = mutableListOf<Any>()
        // calling builds an AnalyticsGateway whose calls go to this lambda. Only track is
        // recorded, by its first argument.
        AnalyticsTracker.gateway = calling<AnalyticsGateway> { method, args -> if (method.name == "track") tracked += args[0]!! }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WelleToSettingsScreen().Content() }
        settle()
        val view = activity.window.decorView
        // No mode stored yet: every mode is listed and none is marked.
        assertEquals(listOf("Back", "Appearance", "Light", "Dark", "Device"), StartProgram.screenText(view).map(String::trim))
        assertEquals(emptyList<String>(), selected(view))
        // MainActivity's theme reads the stored mode. The write runs off the main thread and ends on it, so the
        // looper runs until the mode has reached the theme; then the screen's flow has it too.
        val theme = { runBlocking { koin.get<ThemeModeProvider>().repository.getThemeMode() } }
        val awaitTheme = { mode: ThemeMode ->
            repeat(500) { if (theme() != mode) { Thread.sleep(20); settle() } }
            assertEquals(mode, theme())
            settle()
        }
        // Before any tap the stored mode is System, yet no row is marked, so Device is not shown
        // as chosen for it.
        assertEquals(ThemeMode.System, theme())

        click(view, "Dark")
        awaitTheme(ThemeMode.Dark)
        assertEquals(listOf("Dark"), selected(view))
        click(view, "Device")
        // The second tap on the row already marked is still tracked.
        click(view, "Device")
        awaitTheme(ThemeMode.System)
        assertEquals(listOf("Device"), selected(view))
        // One event per tap, three in all, including the repeat.
        assertEquals(listOf("Dark", "Device", "Device").map(::GenericChooseModeEvent), tracked)
    }
}
