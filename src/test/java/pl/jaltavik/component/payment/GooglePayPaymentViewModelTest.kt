/*
 * Checks that the view model's store use case writes the availability flag into the Settings
 * DataStore. The flag is read back through the same Koin instance.
 */
package pl.jaltavik.component.payment

import android.app.Application
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.data.Settings
import pl.jaltavik.component.payment.googlePay.presentation.GooglePayPaymentViewModel

/** The Google Pay component's view model, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePayPaymentViewModelTest {

    @Test
    fun theAvailabilityCheckIsRemembered() {
        val koin = PlTestRepositories().koin()
        val viewModel = koin.get<GooglePayPaymentViewModel>()
        // The use case is invoked directly, and runBlocking waits for the write.
        runBlocking { viewModel.storeGooglePayPaymentAvailabilityUseCase(true) }
        // data.first() reads the value currently stored.
        assertEquals(true, runBlocking { koin.get<DataStore<Settings>>().data.first().googlePayAvailability })
        // Writing false after true shows the flag is overwritten each time, not only set once.
        runBlocking { viewModel.storeGooglePayPaymentAvailabilityUseCase(false) }
        assertEquals(false, runBlocking { koin.get<DataStore<Settings>>().data.first().googlePayAvailability })
    }
}
