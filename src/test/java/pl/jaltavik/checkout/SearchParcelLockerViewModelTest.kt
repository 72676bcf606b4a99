/*
 * Checks how the parcel locker search view model picks its delivery method from two screen
 * arguments, deliveryMethod and carrierCode. Both are read from the SavedStateHandle that Koin
 * passes when creating it.
 */
package pl.jaltavik.checkout

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.base.common.core.model.deliverymethod.InpostOldDeliveryType
import pl.jaltavik.base.common.core.model.deliverymethod.ParcelShopDeliveryType
import pl.jaltavik.checkout.presentation.searchparcellockers.SearchParcelLockerViewModel

/** The parcel locker search, made by the program's Koin module from the screen's arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchParcelLockerViewModelTest {

    /**
     * Each call builds a new Koin from PlTestRepositories, so the view models share nothing.
     */
    private fun viewModel(deliveryMethod: String, carrierCode: String) = PlTestRepositories().koin()
        .get<SearchParcelLockerViewModel> {
            parametersOf(SavedStateHandle(mapOf("deliveryMethod" to deliveryMethod, "carrierCode" to carrierCode)))
        }

    @Test
    fun takesTheDeliveryMethodOfTheCourierAndCarrier() {
        // PARCEL_SHOP_MOD with inpost gives InpostNewDeliveryType.
        assertEquals(ParcelShopDeliveryType.InpostNewDeliveryType, viewModel("PARCEL_SHOP_MOD", "inpost").deliveryMethodType)
        val dpd = viewModel("PARCEL_SHOP_MOD", "dpd")
        // With any other carrier, for example dpd, the same method gives the generic parcel shop
        // type and keeps the carrier code as given.
        assertEquals(ParcelShopDeliveryType.GenericParcelShopDeliveryType to "dpd", dpd.deliveryMethodType to dpd.carrierCode)
        // PARCELSHOP gives the older InpostOldDeliveryType.
        assertEquals(InpostOldDeliveryType, viewModel("PARCELSHOP", "inpost").deliveryMethodType)
    }

    @Test
    fun anUnknownCourierOpensNoSearch() {
        // An unknown method makes creation throw. Any Exception is accepted, because Koin can wrap
        // errors raised inside a definition.
        assertThrows(Exception::class.java) { viewModel("pigeon", "") }
    }
}
