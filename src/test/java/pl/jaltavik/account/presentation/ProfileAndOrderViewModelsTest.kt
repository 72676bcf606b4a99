package pl.jaltavik.account.presentation

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.account.presentation.trackorder.TrackOrderViewModel
import pl.jaltavik.account.presentation.yourprofile.YourProfileViewModel
import pl.jaltavik.base.common.core.model.WebStore

/** The profile and order screens' view models, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileAndOrderViewModelsTest {

    @Test
    fun trackOrderOpensTheTrackingPageOfTheDeliveryCountryStore() {
        val viewModel = PlTestRepositories("hu_HU").koin().get<TrackOrderViewModel> {
            parametersOf(SavedStateHandle(mapOf("orderId" to "42")))
        }
        PlTestRepositories.idleUntil { viewModel.trackingUrl.value != null }
        assertEquals(
            WebStore.HU.websiteStoreDetails.url + "/package-tracking?order=42&web_view=mobile_app",
            viewModel.trackingUrl.value,
        )
    }

    @Test
    fun profileShowsTheProfileOfTheScreenArguments() {
        val viewModel = PlTestRepositories().koin().get<YourProfileViewModel> {
            parametersOf(SavedStateHandle(mapOf("profileId" to "p-9")))
        }
        assertEquals("p-9", viewModel.profileId)
    }
}
