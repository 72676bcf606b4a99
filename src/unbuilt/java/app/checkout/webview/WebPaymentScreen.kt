/*
 * Shows a payment page in a full-size web view under a titled top bar and passes its outcomes to
 * the caller's callbacks. The web view state is built from the redirect URL in the additional
 * data. A remembered WebPaymentClient receives the external-intent, back, close and auth
 * callbacks. Tapping the top bar's navigation button calls onAuthRequest with null. System back
 * does the same only when the web view has no history to go back through. Downloads go to
 * onExternalIntent.
 */
package app.checkout.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.button.TopBarWithSubtitle
import app.input.WebViewScreen
import app.ui.tokens.ThemeTokens
import app.webview.WebViewConfig
import app.webview.WebViewState
import app.webview.rememberWebViewNavigator
import checkout2.WebviewPaymentAdditionalData
import pl.jaltavik.eobuwieapp.R
import android.webkit.DownloadListener

@Composable
fun WebPaymentContent(
    additionalData: WebviewPaymentAdditionalData,
    url: String,
    onCloseUrl: () -> Unit,
    onBackUrl: () -> Unit,
    onExternalIntent: (String) -> Unit,
    onAuthRequest: (String?) -> Unit
) {
    // remember has no keys, so the state keeps the first redirect URL, and later additionalData
    // values are not applied.
    val webViewState = remember {
        WebViewState(
            WebViewConfig(
                additionalData.redirectUrl,
                emptyMap()
            )
        )
    }
    val navigator = rememberWebViewNavigator()
    val modifier = Modifier.fillMaxSize()
    Column(modifier.background(ThemeTokens.currentColorScheme.background)) {
        TopBarWithSubtitle(
            title = stringResource(id = R.string.webview_payment_screen_title),
            navigationIcon = ThemeTokens.LocalIcons.current.navigationIcon(),
            onNavigationButtonClick = { onAuthRequest(null) },
        )
        // This is also keyless, so the client keeps the callbacks captured in the first
        // composition.
        val webPaymentClient = remember {
            WebPaymentClient(
                onExternalIntent,
                additionalData,
                onBackUrl,
                onCloseUrl,
                onAuthRequest
            )
        }
        // Back first steps through the web view's history and leaves through onAuthRequest(null)
        // only at its start.
        androidx.activity.compose.BackHandler {
            if (!navigator.canGoBack) {
                onAuthRequest(null)
            } else {
                navigator.navigateBack()
            }
        }
        WebViewScreen(
            webViewState,
            webPaymentClient,
            modifier,
            url,
            changeBackCommandCallback = navigator,
            downloadListener = remember(onExternalIntent) {
                // Only the download URL is forwarded; the user agent, disposition, MIME type and
                // length are not passed on.
                DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                    onExternalIntent(url)
                }
            },
        )
    }
}
