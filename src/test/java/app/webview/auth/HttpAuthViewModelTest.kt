package app.webview.auth

import android.app.Application
import app.context.AppContextHolder
import auth.DefaultAuthRequestHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpAuthViewModelTest {

    @Test
    fun authRequestsGetTheDefaultHandlingAndTheCancelDialogToggles() {
        val viewModel = HttpAuthViewModel(DefaultAuthRequestHandler(), AppContextHolder(RuntimeEnvironment.getApplication()))
        var defaults = 0
        viewModel.onIntent(OnReceivedHttpAuthRequest(null, null, "example.test", "realm") { defaults++ })
        assertEquals(1, defaults)

        viewModel.onIntent(ShowCancelDialog)
        assertTrue(viewModel.uiState.value.showCancelDialog)
        viewModel.onIntent(HideCancelDialog)
        assertFalse(viewModel.uiState.value.showCancelDialog)
        assertEquals("ShopClient", viewModel.uiState.value.userAgentAppName)
    }
}
