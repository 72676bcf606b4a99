/*
 * Starts Koin with the program's KoinSetup before each test, stops it after, and drives
 * MainActivity under Robolectric. The first test checks that the resumed activity's content is a
 * ComposeView and that the navigation controller is set and stands on the splash route. It also
 * checks that going back from splash finishes the activity. The second test changes the appearance
 * mode through AppearanceModeHolder and checks that the activity's night bits follow each change.
 */
package pl.valvotra.modivoapp

import android.app.Application
import android.content.res.Configuration
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.appearance.AppearanceModeHolder
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import koin.KoinSetup
import app.navigation.ScreenNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityStartTest {

    @Before
    fun startKoinAsTheProgramDoes() {
        // Koin's global context holds one started application at a time, so this start is paired
        // with the stopKoin in the @After method.
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
    }

    @After
    fun stopKoinAfterTest() {
        // The default night mode set through AppCompatDelegate is process-wide, so it is reset
        // here to keep a later test from starting in dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        stopKoin()
    }

    @Test
    fun activityComposesTheStartDestinationAndGoingBackWithNoScreenToReturnToFinishesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigator = GlobalContext.get().get<ScreenNavigator>()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) is ComposeView)
        // Setup has composed the screen by now, so the controller holder is already filled before
        // the navigator is asked for its controller.
        assertTrue(GlobalContext.get().get<MainNavigation>().controllerHolder.isNavControllerInitialized())
        assertEquals("splash", navigator.getNavController().currentDestination?.route)
        // Splash is the only entry, so there is no screen to return to and going back finishes the
        // activity.
        navigator.navigateBack()

        assertTrue(activity.isFinishing)
    }

    /**
     * Dark picked in the app (as its appearance step and settings store it) on a light device: the activity's
     * configuration turns to night (and Light turns it back), so what reads the night bits (the dialog pictures) follows the app.
     */
    @Test
    fun theAppsAppearanceModeSetsTheActivitysNightMode() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runBlocking { GlobalContext.get().get<AppearanceModeHolder>().updateAppearanceMode(AppearanceMode.DARK) }
        // The mode change reaches the activity through work on the main looper. Three idle steps
        // of 200 ms let that posted work run, including any configuration change.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }

        // uiMode carries more than night bits, so only the night mask is compared.
        val uiMode = controller.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        assertEquals(Configuration.UI_MODE_NIGHT_YES, uiMode)
        runBlocking { GlobalContext.get().get<AppearanceModeHolder>().updateAppearanceMode(AppearanceMode.LIGHT) }
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
        assertEquals(Configuration.UI_MODE_NIGHT_NO, controller.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
