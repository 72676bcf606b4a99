/*
 * Gets HttpAuthViewModel from a started Koin graph and sends it intents. Two auth requests must
 * each run their callback, in order. Show and hide cancel-dialog intents are checked through
 * uiState. Koin is stopped after the test so that another test can start it again.
 */
package app.webview.auth

import android.app.Application
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpAuthViewModelTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun authRequestsGetTheDefaultHandlingAndTheCancelDialogToggles() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val viewModel = koin.get<HttpAuthViewModel>()
        val hosts = mutableListOf<String>()
        // The two requests differ in host and realm, one realm being null. Both callbacks have run
        // by the time onIntent returns, since the list is checked straight after.
        viewModel.onIntent(OnReceivedHttpAuthRequest(null, null, "pay.example.test", "realm") { hosts += "pay" })
        viewModel.onIntent(OnReceivedHttpAuthRequest(null, null, "bank.example.test", null) { hosts += "bank" })
        assertEquals(listOf("pay", "bank"), hosts)

        // Hiding the dialog while it is not shown leaves it hidden.
        viewModel.onIntent(HideCancelDialog)
        // Hiding when already hidden is checked before any show, so the flag starts false.
        assertFalse(viewModel.uiState.value.showCancelDialog)
        viewModel.onIntent(ShowCancelDialog)
        assertTrue(viewModel.uiState.value.showCancelDialog)
        viewModel.onIntent(HideCancelDialog)
        assertFalse(viewModel.uiState.value.showCancelDialog)
        // The user agent app name comes from the graph and no intent here changes it.
        assertEquals("ShopClient", viewModel.uiState.value.userAgentAppName)
    }
}
