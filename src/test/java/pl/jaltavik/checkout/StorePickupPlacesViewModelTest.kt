/*
 * Checks that the store pickup view model lists the places PlTestRepositories supplies. It marks
 * the place whose id matches the chosenStorePickupPlace argument.
 */
package pl.jaltavik.checkout

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.base.common.core.model.StorePickupPlace
import pl.jaltavik.checkout.presentation.storepickupplaces.StorePickupPlacesViewModel

/** The store pickup list, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorePickupPlacesViewModelTest {

    @Test
    fun listsTheCartsPickupStoresWithTheChosenOneMarked() {
        val repositories = PlTestRepositories()
        // Places are set before the view model is created, because it loads them on creation.
        repositories.pickupPlaces = listOf(StorePickupPlace("Centrum", "s1"), StorePickupPlace("Mokotow", "s2"))
        val viewModel = repositories.koin().get<StorePickupPlacesViewModel> {
            parametersOf(SavedStateHandle(mapOf("chosenStorePickupPlace" to "s2")))
        }
        // Drains the main looper so the load started on creation has filled placesState.
        shadowOf(Looper.getMainLooper()).idle()
        // Matching is by id, so s2 marks Mokotow, and the order follows the supplied list.
        assertEquals(listOf("Centrum" to false, "Mokotow" to true), viewModel.placesState.value.map { it.place.name to it.isChosen })
    }
}
