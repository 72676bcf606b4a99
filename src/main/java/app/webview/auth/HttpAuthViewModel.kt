/*
 * Handles HTTP auth intents from a web view. An auth request is handed to the auth request handler
 * along with the request's fallback callback. The show and hide intents set the cancel dialog flag
 * in a state flow, which starts with the dialog hidden.
 */
package app.webview.auth

import androidx.lifecycle.ViewModel
import app.context.AppContextHolder
import app.webpayment.WebViewPaymentScreenState
import auth.AuthRequestHandler
import kotlinx.coroutines.flow.MutableStateFlow

class HttpAuthViewModel(
    private val authRequestHandler: AuthRequestHandler,
    appInfoProvider: AppContextHolder,
) : ViewModel() {

    val uiState: MutableStateFlow<WebViewPaymentScreenState> =
        MutableStateFlow(
            WebViewPaymentScreenState(
                showCancelDialog = false,
            ),
        )

    fun onIntent(intent: HttpAuthIntent) {
        when (intent) {
            is OnReceivedHttpAuthRequest -> {
                // Only the fallback callback from the intent is passed to the handler.
                authRequestHandler.handleAuthRequest(intent.onDefault)
            }
            // copy keeps every other state field, so only the dialog flag changes.
            ShowCancelDialog -> uiState.value =
                uiState.value.copy(
                    showCancelDialog = true,
                )
            HideCancelDialog -> uiState.value =
                uiState.value.copy(
                    showCancelDialog = false,
                )
        }
    }
}
