/*
 * Runs CountryListScreen with the program's Koin setup from AppConfiguratorTest, with failuresLeft
 * set so the first market load fails. A first activity shows only the bar. A second activity gets
 * a new view model and waits until rows appear, then taps the "Shop cz" row through Compose
 * semantics. It then polls the application's started activities until a PhoenixActivity restart
 * shows up. Last, it checks that "cz" was written to DefaultMarketCodePreference and that the list
 * still shows both markets.
 */
package app.onboarding.countryselect

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.data.repository.DefaultMarketCodePreference
import app.locale2.AppConfiguratorTest
import bff.noOp
import com.jakewharton.processphoenix.PhoenixActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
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
 * The onboarding country list as the program opens it (its view model from Koin over the market
 * selection): the markets load when the screen binds (a failed load leaves the list empty), a tapped
 * market is stored and the app restarts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.onboarding.countryselect"])
class CountryListScreenTest {
    private val program = AppConfiguratorTest()
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)
    /**
     * Created only after the first screen has been checked; it is nullable so stop can skip it
     * when the test ends before then.
     */
    private var second: org.robolectric.android.controller.ActivityController<ComponentActivity>? = null

    @After
    fun stop() {
        // Both activities are destroyed and the looper drained before the program stops, so the
        // work they post is run before Koin is torn down.
        second?.destroy()
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        program.stop()
    }

    /**
     * Advances the main looper in 50 ms steps, with short sleeps for background threads, until
     * done returns true or about 10 seconds pass. A timeout does not fail here; the assertions
     * after the call catch it.
     */
    private fun idleUntil(done: () -> Boolean) {
        val start = System.currentTimeMillis()
        while (!done() && System.currentTimeMillis() - start < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /**
     * Lets 200 ms of posted main-thread work run before the screen's texts are collected.
     */
    private fun shown(view: View): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return StartProgram.screenText(view)
    }

    @Test
    fun theMarketsLoadOnBindAndAChosenMarketIsStoredBeforeTheAppRestarts() {
        program.failuresLeft = 1
        val koin = program.startProgram()
        loadKoinModules(module { single { noOp<AppNavigator>() } })

        // The first load fails: the bar stands over an empty list.
        val first = activityController.setup().get()
        first.setContent { CountryListScreen().Content() }
        // failuresLeft reaching 0 shows that the failing load has been used up by this first
        // screen.
        idleUntil { program.failuresLeft == 0 }
        assertEquals(listOf("Back", "Select your country"), shown(first.window.decorView))

        // Opened again (a new view model), the list loads.
        second = Robolectric.buildActivity(ComponentActivity::class.java)
        val activity = second!!.setup().get()
        activity.setContent { CountryListScreen().Content() }
        idleUntil { StartProgram.screenText(activity.window.decorView).size > 2 }
        assertEquals(listOf("Back", "Select your country", "Shop pl", "Shop cz"), shown(activity.window.decorView))
        val application = RuntimeEnvironment.getApplication()
        // Before the tap, no activity has been started.
        assertNull(shadowOf(application).nextStartedActivity)

        // Finds the merged semantics node that shows "Shop cz" and has a click action, and invokes
        // that action directly.
        composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Shop cz" } == true &&
                SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        var restart = shadowOf(application).nextStartedActivity
        val start = System.currentTimeMillis()
        // The same 10 second poll as idleUntil, but it reads nextStartedActivity on each pass,
        // because that call removes the intent it returns.
        while (restart == null && System.currentTimeMillis() - start < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            restart = shadowOf(application).nextStartedActivity
        }
        assertEquals(PhoenixActivity::class.java.name, restart?.component?.className)
        assertEquals("cz", runBlocking { koin.get<DefaultMarketCodePreference>().read() })
        assertEquals(listOf("Back", "Select your country", "Shop pl", "Shop cz"), shown(activity.window.decorView))
    }
}
