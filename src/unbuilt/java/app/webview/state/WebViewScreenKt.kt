/*
 * Shows a full-screen web page with a top bar, and below it an error view, a loader or a
 * configured WebView. WebViewScreen chooses the body from the component state and showLoader. In
 * the web case it hands off to WebViewContent, which builds the WebViewState, the auth client, the
 * chrome client and a file-picker launcher, then passes them to WebViewScreenCallback. The chrome
 * client and the activity-result handler share one state slot: the client stores the pending
 * file-path callback before launching the picker, and the handler delivers the parsed URIs and
 * clears it. The caller's callback gets null when the error button is clicked and the page URL on
 * page events.
 */
package app.webview.state

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.c1_2
import auth.AuthFailure
import app.auth.AuthFailureDetail
import auth.AuthRequestHandler
import app.callbacks2.AuthWebViewClient
import app.callbacks2.JsInterfaceBridge
import app.callbacks2.PopupChromeClient
import app.button.TopBarComposables
import app.carousel.CmsPageMapper
import app.ui.theme.LocalAppTheme
import app.theme.colors.backgroundColor
import app.util.emptyHttpHeaders
import app.webview.PostContent
import app.webview.UrlContent
import app.webview.WebViewNavigator
import app.webview.WebViewState
import app.webview.checkPostUrl
import app.webview.component.WebViewComponentState
import app.webview.view.WebViewScreenCallback
import app.ui.apperror.AppErrorView

/**
 * Exactly one body is shown under the top bar, and an error wins over showLoader, so a set
 * errorEntity hides the loader even while loading.
 */
@Composable
public fun WebViewScreen(
    url: String,
    webViewComponentState: WebViewComponentState,
    showLoader: Boolean,
    authFailure: AuthFailure?,
    webViewNavigator: WebViewNavigator,
    cookies: Map<String, String>,
    androidNativeJSI: JsInterfaceBridge,
    authRequestHandler: AuthRequestHandler,
    topBarTitle: String?,
    showBackButton: Boolean = true,
    onTopBarBackPressed: () -> Unit,
    callback: (Any?) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(LocalAppTheme.current.backgroundColor())) {
        // A non-null title picks the subtitle variant; both variants drop the left icon when
        // showBackButton is false.
        if (topBarTitle != null) {
            TopBarComposables.TopBarWithSubtitle(
                title = topBarTitle,
                onBackClick = onTopBarBackPressed,
                leftIcon = if (showBackButton) TopBarComposables.defaultLeftIcon() else null
            )
        } else {
            TopBarComposables.TopBarWithIcons(
                onBackClick = onTopBarBackPressed,
                leftIcon = if (showBackButton) TopBarComposables.defaultLeftIcon() else null
            )
        }
        val error = webViewComponentState.errorEntity
        if (error != null) {
            // Keyed on callback, so the click lambda is rebuilt only when a different callback
            // arrives; a click reports null to the caller.
            val onButtonClick = remember(callback) { { callback(null) } }
            AppErrorView(
                error,
                onButtonClick = onButtonClick
            )
        } else if (showLoader) {
            CmsPageMapper.loader(null)
        } else {
            WebViewContent(
                webViewComponentState = webViewComponentState,
                authFailure = authFailure,
                url = url,
                webViewNavigator = webViewNavigator,
                cookies = cookies,
                jsInterfaceBridge = androidNativeJSI,
                authRequestHandler = authRequestHandler,
                callback = callback
            )
        }
    }
}

@Composable
private fun WebViewContent(
    webViewComponentState: WebViewComponentState,
    authFailure: AuthFailure?,
    url: String,
    webViewNavigator: WebViewNavigator,
    cookies: Map<String, String>,
    jsInterfaceBridge: JsInterfaceBridge,
    authRequestHandler: AuthRequestHandler,
    callback: (Any?) -> Unit,
) {
    val context = LocalContext.current
    val componentAuthFailure = webViewComponentState.authFailure
    // Built once for this composition position with no keys, so later changes to url, token or the
    // component's auth failure do not rebuild the state.
    val currentWebViewState = remember {
        val token = webViewComponentState.token
        val additionalHttpHeaders = emptyHttpHeaders()
        // With token details and a target url the access token is posted together with the
        // page to return to; otherwise the page is loaded directly.
        if (componentAuthFailure is AuthFailureDetail && token != null) {
            checkPostUrl(token)
            // trimIndent strips the shared indentation before the JSON text is encoded as UTF-8
            // bytes for the POST body.
            val postData = """
                {
                "accessToken":"${componentAuthFailure.accessToken}",
                "accessTokenExpirationISO":"${componentAuthFailure.accessTokenExpirationISO}",
                "redirectUrl":"$url"
                }
                """.trimIndent().toByteArray(Charsets.UTF_8)
            WebViewState(PostContent(token, postData))
        } else {
            WebViewState(UrlContent(url, additionalHttpHeaders))
        }
    }
    // Without keys, the first bridge instance is kept and later arguments are ignored.
    val currentJsBridge = remember { jsInterfaceBridge }
    // The client keeps the authRequestHandler and callback from the first composition.
    val currentAuthClient = remember {
        AuthWebViewClient(authRequestHandler, callback)
    }
    // Holds the file-path callback of the picker request in progress, or null when none is
    // pending.
    val fileChooserHandlerState = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    // The file picker can only be launched when a result registry is available.
    val fileChooserLauncher = if (LocalActivityResultRegistryOwner.current == null) {
        null
    } else {
        // Parses the activity result into URIs and hands them to the stored callback. It then
        // clears the slot so a later result cannot reach a callback that was already answered.
        rememberLauncherForActivityResult(c1_2(2)) { result ->
            fileChooserHandlerState.value?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            )
            fileChooserHandlerState.value = null
        }
    }
    val currentChromeClient = remember {
        PopupChromeClient(context, currentWebViewState, "JaltavikApp", callback) { filePathCallback: ValueCallback<Array<Uri>>, intent: Intent ->
            fileChooserHandlerState.value = filePathCallback
            // With no launcher, nothing is launched and the stored callback stays until the next
            // request replaces it.
            fileChooserLauncher?.launch(intent)
        }
    }
    // Passes each page event to the caller as the URL alone, dropping the WebView; pageUrl may be
    // null.
    val onPageEvent = remember(callback) { { _: WebView, pageUrl: String? -> callback(pageUrl) } }
    // Uses the same user agent string that was given to the chrome client.
    WebViewScreenCallback(
        webViewStateState = currentWebViewState,
        authWebViewClient = currentAuthClient,
        modifier = Modifier.fillMaxSize(),
        userAgentString = "JaltavikApp",
        authFailure = authFailure,
        onPageEvent = onPageEvent,
        navigator = webViewNavigator,
        chromeClient = currentChromeClient,
        jsInterfaceBridge = currentJsBridge,
        captureBackPresses = false,
        cookies = cookies
    )
}
