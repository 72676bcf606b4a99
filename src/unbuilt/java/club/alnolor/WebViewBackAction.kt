/*
 * Acts as the screen's back handler, written as a no-argument function. When the web view
 * navigator reports history, it launches a go-back on the navigator's scope. Otherwise it sends
 * WebViewBackEvent to the view model, which decides what leaving the web view does.
 */
package club.alnolor

import app.webview.WebViewNavigator
import app.webview.WebViewNavigatorGoBack
import app.webview.state.WebViewBackEvent
import app.coroutine2.CheckoutTrackingViewModel
import kotlinx.coroutines.launch

class WebViewBackAction(
    val webViewNavigator: WebViewNavigator,
    val viewModel: CheckoutTrackingViewModel,
    val kind: Int
): Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // canGoBack is read at press time, so the choice follows the page history at that
                // moment.
                if (webViewNavigator.canGoBack.value) {
                    // The go-back runs as a coroutine on the navigator's scope, so invoke returns
                    // without waiting for the navigation.
                    webViewNavigator.scope.launch(
                        block = WebViewNavigatorGoBack(
                            webViewNavigator = webViewNavigator,
                            continuation = null
                        )
                    )
                } else {
                    viewModel.onEvent(WebViewBackEvent)
                }
            }

            else -> {
                if (webViewNavigator.canGoBack.value) {
                    webViewNavigator.scope.launch(
                        block = WebViewNavigatorGoBack(
                            webViewNavigator = webViewNavigator,
                            continuation = null
                        )
                    )
                } else {
                    viewModel.onEvent(WebViewBackEvent)
                }
            }
        }
    }
}
