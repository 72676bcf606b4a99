package app.checkout.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.webpayment.WebViewPaymentScreenState
import app.webview.auth.HideCancelDialog
import app.webview.auth.HttpAuthViewModel
import app.webview.auth.OnReceivedHttpAuthRequest
import app.webview.auth.ShowCancelDialog
import checkout2.WebviewPaymentAdditionalData
import com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentArgs
import pl.jaltavik.eobuwieapp.R

/**
 * The new order's payment page in a web view. The flow ends with [onResult]: false once a page
 * address matches the order's success pattern; true (no payment session) when the order brings no
 * payment page, a page matches its error pattern, or the buyer confirms leaving. Back asks first;
 * the web view's HTTP auth requests go to [httpAuthViewModel].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewPaymentContent(
    args: WebViewPaymentArgs,
    httpAuthState: State<WebViewPaymentScreenState>,
    httpAuthViewModel: HttpAuthViewModel,
    onResult: (Boolean) -> Unit,
) {
    val paymentData = args.newOrderResponse.webviewPaymentAdditionalData
    if (paymentData == null) {
        LaunchedEffect(Unit) { onResult(true) }
        return
    }
    val client = remember(paymentData) { PaymentPageClient(paymentData, httpAuthViewModel, onResult) }
    // System back walks the web history first and asks to leave only on the first page.
    val page = remember { arrayOfNulls<WebView>(1) }
    BackHandler { page[0]?.takeIf { it.canGoBack() }?.goBack() ?: httpAuthViewModel.onIntent(ShowCancelDialog) }
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.userAgentString = settings.userAgentString + " " + httpAuthState.value.userAgentAppName
                webViewClient = client
                loadUrl(paymentData.redirectUrl)
            }.also { page[0] = it }
        },
    )
    if (httpAuthState.value.showCancelDialog) {
        AlertDialog(
            onDismissRequest = { httpAuthViewModel.onIntent(HideCancelDialog) },
            title = { Text(stringResource(R.string.webview_payment_screen_confirm_close_title)) },
            text = { Text(stringResource(R.string.webview_payment_screen_confirm_close_message)) },
            confirmButton = {
                TextButton(onClick = {
                    httpAuthViewModel.onIntent(HideCancelDialog)
                    onResult(true)
                }) { Text(stringResource(R.string.webview_payment_screen_confirm_close_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { httpAuthViewModel.onIntent(HideCancelDialog) }) {
                    Text(stringResource(R.string.webview_payment_screen_confirm_close_cancel))
                }
            },
        )
    }
}

/** Watches the page addresses for the end of the payment and hands auth requests on. */
private class PaymentPageClient(
    paymentData: WebviewPaymentAdditionalData,
    private val httpAuthViewModel: HttpAuthViewModel,
    private val onResult: (Boolean) -> Unit,
) : WebViewClient() {
    private val successRegex = Regex(paymentData.successRegex)
    private val errorRegex = Regex(paymentData.errorRegex)
    private var finished = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (url == null || finished) return
        when {
            successRegex.containsMatchIn(url) -> finish(false)
            errorRegex.containsMatchIn(url) -> finish(true)
        }
    }

    private fun finish(isSessionMissing: Boolean) {
        finished = true
        onResult(isSessionMissing)
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        httpAuthViewModel.onIntent(
            OnReceivedHttpAuthRequest(view, handler, host, realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            },
        )
    }
}
