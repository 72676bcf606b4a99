package app.colorfilter

import android.app.Application
import androidx.compose.ui.graphics.Color
import app.filter.ColorFilterItem
import app.filter.FilterId
import app.filter.FilterItemId
import app.search.filter.ColorSearchFilterViewEntity
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenArgs
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The colour filter screen's view model comes from Koin as the program starts it, with its screen args. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorFilterKoinTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theScreenArgsSeedTheStateAndNoSelectionLeavesNoneSelected() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val items = listOf(
            ColorFilterItem(FilterItemId("red"), "Red", Color.Red, false, true),
            ColorFilterItem(FilterItemId("blue"), "Blue", Color.Blue, false, false),
        )
        val args = ColorFilterScreenArgs(ColorSearchFilterViewEntity(FilterId("colour"), "Colour", true, items))
        val viewModel = koin.get<ColorFilterViewModel> { parametersOf(args) }
        assertEquals("Colour", viewModel.state.value.title)
        assertEquals(listOf("red"), viewModel.state.value.selectedNames)

        val none = ColorFilterScreenArgs(ColorSearchFilterViewEntity(FilterId("colour"), "Colour", true, items.map { it.copy(isSelected = false) }))
        assertEquals(emptyList<String>(), koin.get<ColorFilterViewModel> { parametersOf(none) }.state.value.selectedNames)
    }
}
