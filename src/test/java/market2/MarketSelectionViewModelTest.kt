package market2

import android.app.Application
import android.os.Looper
import app.data.repository.DefaultMarketCodePreference
import app.locale2.AppConfiguratorTest
import ixlera.UpdateIxleraApiKeyUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The market selection resolved from Koin as the program registers it: the country list is loaded
 * (a failed load leaves it empty), and a chosen market becomes the selected one and is applied.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketSelectionViewModelTest {
    private val program = AppConfiguratorTest()

    @After
    fun stop() = program.stop()

    private fun idleUntil(done: () -> Boolean) {
        val start = System.currentTimeMillis()
        while (!done() && System.currentTimeMillis() - start < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    @Test
    fun loadsTheCountriesAndSavesTheChosenMarket() {
        program.failuresLeft = 1
        val koin = program.startProgram()
        val viewModel = koin.get<MarketSelectionViewModel>()

        // The first request fails: the error is logged and the list stays empty.
        viewModel.onIntent(LoadCountries)
        idleUntil { program.failuresLeft == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<Any>(), viewModel.state.value.items)

        viewModel.onIntent(LoadCountries)
        idleUntil { viewModel.state.value.items.isNotEmpty() }
        assertEquals(listOf("pl", "cz"), viewModel.state.value.items.map { it.marketDetails.market.value })

        var saved = 0
        viewModel.onIntent(SaveItem(viewModel.state.value.items[1]) { saved++ })
        idleUntil { saved > 0 }
        assertEquals(1, saved)
        assertEquals(listOf(false, true), viewModel.state.value.items.map { it.isSelected })
        assertEquals("cz", runBlocking { koin.get<DefaultMarketCodePreference>().read() })
        assertEquals("key-cz", koin.get<UpdateIxleraApiKeyUseCase>().apiKey)
    }
}
