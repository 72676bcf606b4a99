/*
 * Shows OnboardingWelcomeScreen with its args in a Robolectric ComponentActivity. Its view model
 * is built from Koin's live graph plus a module added in the test. The AppNavigator binding
 * records each destination opened. After each pick the test waits for one more recorded
 * destination, then reads the stored mode from the graph's AppearanceModePreference. Clicks go
 * through Compose semantics, and the back press goes through the activity's
 * OnBackPressedDispatcher.
 */
package onboarding.appearance

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.address.BrowserDestination
import app.data.repository.AppearanceModePreference
import app.navigation.args.withArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import bff.calling

/** The appearance welcome screen shows its choices; each pick is stored, then the destination opens; back leaves the device setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["onboarding"])
class OnboardingWelcomeScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun eachPickIsStoredThenTheDestinationOpensAndBackFollowsTheDevice() {
        // Koin starts inside the test, before the module below is added on top of the live graph.
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        val opened = mutableListOf<Any?>()
        loadKoinModules(module {
            single {
                // Only openCustomDestination is recorded; every other call on the proxy is
                // ignored.
                calling<AppNavigator> { method, args ->
                    if (method.name == "openCustomDestination") opened += args[0]
                }
            }
            // No built module defines the view model.
            viewModel { (args: OnboardingWelcomeArgs) -> AppearanceWelcomeViewModel(args, get(), get()) }
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val destination = BrowserDestination("https://example.invalid/next")
        val screen = OnboardingWelcomeScreen().withArgs(OnboardingWelcomeArgs(destination))
        activity.setContent { screen.Content() }

        fun text() = StartProgram.screenText(activity.window.decorView)
        // Requires a click action as well as the text, so a plain label with the same words is
        // skipped; == true turns a node without text into false.
        fun click(text: String) = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .config[SemanticsActions.OnClick].action!!()
        fun stored() = runBlocking { GlobalContext.get().get<AppearanceModePreference>().read() }
        shadowOf(Looper.getMainLooper()).idle()
        // containsAll ignores order and any other text on the screen.
        assertTrue(text().containsAll(listOf("Choose your look", "Dark", "Light", "Device")))

        // Dark, then Light: each pick is stored before the destination opens, so the last one stays.
        click("Dark")
        // Waiting for the open ensures the pick was handled before storage is read.
        idleUntil { opened.size == 1 }
        assertEquals(AppearanceMode.DARK, stored())
        click("Light")
        idleUntil { opened.size == 2 }
        assertEquals(AppearanceMode.LIGHT, stored())
        // Every pick opens the same destination from the args.
        assertEquals(listOf(destination, destination), opened)

        // Back without a pick falls back to following the device.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { opened.size == 3 }
        // Back with no pick stores SYSTEM and opens the destination a third time.
        assertEquals(AppearanceMode.SYSTEM, stored())
        // Drains what is left on the main looper before Koin stops.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
