package pl.jaltavik.component.payment

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.component.payment.googlePay.presentation.GooglePayPaymentViewModel

/** The Google Pay component's view model, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePayPaymentViewModelTest {

    @Test
    fun theAvailabilityCheckIsRemembered() {
        val repositories = PlTestRepositories()
        val viewModel = repositories.koin().get<GooglePayPaymentViewModel>()
        runBlocking { viewModel.storeGooglePayPaymentAvailabilityUseCase(false) }
        assertEquals(false, repositories.googlePayAvailable)
    }
}
