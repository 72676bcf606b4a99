/*
 * Checks that the payment category view model lists the categories stored in the settings
 * DataStore and starts with none chosen. The list is written first, through the DataStore that
 * PlTestRepositories' Koin hands out. The view model is created after that, and the test waits for
 * its state to fill.
 */
package pl.jaltavik.checkout

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.checkout.presentation.payment.klarna.KlarnaPaymentCategoriesViewModel
import pl.jaltavik.data.KlarnaCategory
import pl.jaltavik.data.KlarnaCategoryList
import pl.jaltavik.data.Settings

/** The Klarna category choice lists the categories stored in the settings DataStore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaPaymentCategoriesViewModelTest {

    @Test
    fun listsTheStoredKlarnaCategoriesWithNoneSelected() {
        val koin = PlTestRepositories().koin()
        // Pairs of identifier and display name, built into proto messages.
        val categories = listOf("pay_later" to "Pay later", "pay_over_time" to "Slice it").map { (id, name) ->
            KlarnaCategory.newBuilder().setIdentifier(id).setName(name).build()
        }
        // runBlocking makes the write finish before the view model is created and reads the store.
        runBlocking {
            // updateData rewrites the Settings message with only the category list replaced, and
            // its other fields keep their values.
            koin.get<DataStore<Settings>>().updateData {
                it.toBuilder().setKlarnaCategoryList(KlarnaCategoryList.newBuilder().addAllKlarnaCategory(categories).build()).build()
            }
        }
        val viewModel = koin.get<KlarnaPaymentCategoriesViewModel> { parametersOf(SavedStateHandle()) }
        // Waits for the state, because the store is read asynchronously after creation.
        PlTestRepositories.idleUntil { viewModel.categoriesState.value.isNotEmpty() }
        // Categories come back in the order they were stored.
        assertEquals(listOf("pay_later", "pay_over_time"), viewModel.categoriesState.value.map { it.identifier })
        // Nothing is selected until the user picks a category.
        assertNull(viewModel.selectedCategoryState.value)
    }
}
