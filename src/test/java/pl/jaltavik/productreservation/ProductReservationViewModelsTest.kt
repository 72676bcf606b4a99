/*
 * Builds the reservation summary view model through the Koin container from PlTestRepositories,
 * passing a saved state with an order number and a store name. It then checks that both values
 * come back unchanged.
 */
package pl.jaltavik.productreservation

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.productreservation.presentation.summary.ProductReservationSummaryViewModel

/** The product reservation screens' view models, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductReservationViewModelsTest {

    @Test
    fun summaryShowsTheReservedOrderAndItsStore() {
        // The view model takes its SavedStateHandle as a Koin parameter, so these map keys are the
        // ones it reads.
        val viewModel = PlTestRepositories().koin().get<ProductReservationSummaryViewModel> {
            parametersOf(SavedStateHandle(mapOf("orderNumber" to "R-100", "storeName" to "Centrum")))
        }
        assertEquals("R-100", viewModel.orderNumber)
        assertEquals("Centrum", viewModel.storeName)
    }
}
