package navigation

import android.app.Application
import android.os.Looper
import app.navigation.ScreenNavigator
import app.navigation.extensions.screens
import app.routing.routeBaseName
import app.search.SearchDestination
import com.valvotra.modivoapp.feature.search.common.SearchScreenArgs
import java.time.Duration
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.MainActivity
import pl.valvotra.modivoapp.StartProgram

/** The nav host decodes the routes that ScreenNavigator builds: each screen shows its own args. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (fresh Compose statics): an endless spinner left by an earlier test stops later recompositions.
@Config(application = Application::class, instrumentedPackages = ["navigation"])
class AppNavHostTest {

    @Before
    fun startKoinAsTheProgramDoes() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
    }

    @After
    fun stopKoinAfterTest() {
        stopKoin()
    }

    @Test
    fun theNavigatorOpensSearchScreensWithTheirArgsAndGoesBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigator = GlobalContext.get().get<ScreenNavigator>()
        fun shown(): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return StartProgram.screenText(activity.window.decorView)
        }
        fun routes() = navigator.getNavController().screens().map { it.destination.route }
        val searchRoute = routeBaseName(SearchDestination::class.java) + "/{SCREEN_ARGS}"

        assertEquals(emptyList<String>(), shown())
        navigator.navigateTo(SearchDestination.newInstance(SearchScreenArgs.Filled("boots")))
        assertEquals(listOf("boots"), shown())
        navigator.navigateTo(SearchDestination.newInstance(SearchScreenArgs.Filled("sandals")))
        assertEquals(listOf("sandals"), shown())
        assertEquals(listOf("splash", searchRoute, searchRoute), routes())

        navigator.navigateBack()
        assertEquals(listOf("boots"), shown())
        assertEquals(listOf("splash", searchRoute), routes())
    }
}
