/*
 * Starts the program and MainActivity, then builds an anonymous StatefulViewModel from
 * Koin-provided dependencies and drives it through Load, Refresh, Toggle and OpenCountries. With
 * no stored market, the load leaves selectedMarket null. After "cz" is written to
 * DefaultMarketCodePreference, Refresh fills it in. Toggle sets the expanded transition state and
 * keeps step and market. OpenCountries moves MainActivity's nav controller to the country list
 * route, where the stored market is listed first.
 */
package app.onboarding4

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.data.repository.DefaultMarketCodePreference
import app.locale2.AppConfiguratorTest
import app.navigation.ScreenNavigator
import app.onboarding.countryselect.CountryListScreen
import app.routing.routeBaseName
import bff.noOp
import java.time.Duration
import kotlinx.coroutines.job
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.valvotra.modivoapp.MainActivity
import pl.valvotra.modivoapp.StartProgram

/**
 * The onboarding steps' base over the program's navigator and market repository (Koin as the program
 * starts it, app config from a local server, MainActivity's nav host): with no market stored the state
 * keeps none, a stored one loads on refresh, the selector expands, and the country list opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.onboarding4"])
class StatefulViewModelTest {
    private val program = AppConfiguratorTest()
    /**
     * Nullable so stop can skip destroying when setup never ran.
     */
    private var activity: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        activity?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        program.stop()
    }

    /**
     * Polls the main looper in 50 ms steps for up to about 10 seconds; a timeout falls through to
     * the assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        val start = System.currentTimeMillis()
        while (!done() && System.currentTimeMillis() - start < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    @Test
    fun loadsTheStoredMarketExpandsTheSelectorAndOpensTheCountryList() {
        val koin = program.startProgram()
        loadKoinModules(module { single { noOp<AppNavigator>() } })
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // An anonymous subclass is instantiated; the two koin.get() calls take their types from
        // the constructor's parameters.
        val viewModel = object : StatefulViewModel(
            OnboardingScreenState(step = 2, background = AdditionalPriceDataViewEntity()), koin.get(), koin.get(),
        ) {}

        // No market stored yet: the load leaves the state without one.
        viewModel.handleIntent(Load)
        // Load leaves no field changed when no market is stored, so completion is judged by no
        // child coroutine remaining under viewModelScope's job.
        idleUntil { viewModel.viewModelScope.coroutineContext.job.children.none() }
        assertNull(viewModel.screenState.value.selectedMarket)

        runBlocking { koin.get<DefaultMarketCodePreference>().write("cz") }
        viewModel.handleIntent(Refresh)
        idleUntil { viewModel.screenState.value.selectedMarket != null }
        assertEquals("cz", viewModel.screenState.value.selectedMarket?.market?.value)

        viewModel.handleIntent(Toggle)
        assertEquals(expandedState, viewModel.screenState.value.initialTransitionState)
        // Comparing step and market as one pair checks that Toggle left both as they were.
        assertEquals(2 to "cz", viewModel.screenState.value.step to viewModel.screenState.value.selectedMarket?.market?.value)

        viewModel.handleIntent(OpenCountries)
        val view = activity!!.get().window.decorView
        idleUntil { StartProgram.screenText(view).contains("Shop pl") }
        // The expected route is the screen's base name followed by the SCREEN_ARGS placeholder.
        assertEquals(routeBaseName(CountryListScreen::class.java) + "/{SCREEN_ARGS}",
            koin.get<ScreenNavigator>().getNavController().currentDestination?.route)
        // The stored market stands first in the list.
        assertEquals(listOf("Back", "Select your country", "Shop cz", "Shop pl"), StartProgram.screenText(view))
    }
}
