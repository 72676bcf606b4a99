/*
 * Drives a web view screen. LoadData remembers the URL, loads the URL rules, may set an auth URL
 * for the page to post to, and puts the stored session tokens into state. The JS bridge asks for
 * token refreshes through RefreshTokenEvent, whose outcome lands in authResult, and
 * ConsumeRefreshTokenState passes such an outcome into the page through JavaScript. lastUrl and
 * urlRule are shared across events, and urlRule stays null until a LoadData block has run, so the
 * error handlers only log until then.
 */
package app.coroutine2

import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import auth.AuthRequestHandler
import auth.AuthResult
import auth.AuthSuccess
import auth.TokenRefreshFailure
import authformat.formatTokenExpiry
import app.coroutine.BaseViewModel
import logging.ErrorMapper
import app.callbacks2.JsInterfaceBridge
import app.callbacks2.ReturnCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.locale2.InvalidateAppLanguageUseCase
import logger.Logger
import app.logging.LogCategory
import app.markets.SelectedMarketRepository
import app.progress.UrlRules
import parcel.AppNavigator
import signout.SessionTokensRepository
import app.ui.apperror.CartUiUtils
import app.auth.session.SessionTokenManager
import app.market.selection.GetSelectedMarketUseCase
import javax.net.ssl.SSLException
import java.util.regex.Pattern
import app.webview.state.ConsumeRefreshTokenState
import app.webview.state.LoadData
import webevents.NavigateBack
import app.webview.state.OnReceivedError
import app.webview.state.OnReceivedSslError
import app.webview.state.OpenClickableLink
import app.webview.state.OpenComponentIntent
import app.webview.state.OpenDeeplink
import app.webview.state.RefreshTokenEvent
import webevents.ReloadLastUrl
import app.webview.state.WebViewEvent
import webstate.WebViewComponentState

/**
 * unauthorizedResponseHandler performs the token refresh, and getUrlRulesUseCase supplies the
 * UrlRules used for URL matching.
 */
internal class CheckoutTrackingViewModel(
    private val authRequestHandler: AuthRequestHandler,
    private val appNavigator: AppNavigator,
    private val selectedMarketRepository: SelectedMarketRepository,
    private val unauthorizedResponseHandler: SessionTokenManager,
    private val sessionTokensRepository: SessionTokensRepository,
    private val getUrlRulesUseCase: GetSelectedMarketUseCase,
    private val invalidateAppLanguageUseCase: InvalidateAppLanguageUseCase,
    appInfoProvider: AppContextHolder,
) : BaseViewModel() {

    /**
     * Set on every LoadData before its work starts, so ReloadLastUrl repeats the latest load even
     * if that load failed; while null, a reload does nothing.
     */
    private var lastUrl: String? = null
    /**
     * While null, both error handlers treat every URL as not matching, and saveRedirectAuthTokens
     * never sets a URL to post.
     */
    private var urlRule: UrlRules? = null

    /**
     * Calls from the page re-enter handleIntent as a refresh request or a back navigation.
     */
    val webViewHelper = JsInterfaceBridge(
        { handleIntent(RefreshTokenEvent) },
        { handleIntent(NavigateBack) }
    )

    /**
     * Changed only through update, so coroutines writing error, authResult or urlToPost keep each
     * other's fields.
     */
    val state = MutableStateFlow(WebViewComponentState(null, null, null))
    /**
     * Null until the first refresh, and set back to null when no access token is stored; any
     * exception during a refresh sets TokenRefreshFailure.
     */
    val authResult = MutableStateFlow<AuthResult?>(null)
    val isLoading = MutableStateFlow(false)

    fun handleIntent(intent: WebViewEvent) {
        when (intent) {
            is ConsumeRefreshTokenState -> {
                val view = intent.webView
                val tokenRefreshState = intent.tokenRefreshState
                launchCatching(
                    block = {
                        when (tokenRefreshState) {
                            is AuthSuccess -> {
                                Logger.log(6, "JavaScriptInterface, nativeMobileAppRefreshTokenCallback", null)
                                // On success the page callback gets the token and the formatted
                                // expiry as two string arguments; on failure, below, the same
                                // function is called with no arguments.
                                view.evaluateJavascript("nativeMobileAppRefreshTokenCallback('${tokenRefreshState.accessToken}', '${tokenRefreshState.expiresAt}')", null)
                            }
                            is TokenRefreshFailure -> {
                                Logger.log(6, "JavaScriptInterface, nativeMobileAppRefreshTokenCallbackFailed", null)
                                view.evaluateJavascript("nativeMobileAppRefreshTokenCallback()", null)
                            }
                        }
                    },
                    onError = { authResult.value = TokenRefreshFailure },
                )
            }

            NavigateBack -> {
                // Language invalidation runs before the screen is popped.
                invalidateAppLanguageUseCase(null)
                appNavigator.navigateUp()
            }

            is LoadData -> {
                // lastUrl is stored synchronously, before any coroutine starts.
                val url = intent.url.also { lastUrl = it }
                // Order matters: urlRule must be loaded first, because saveRedirectAuthTokens
                // reads it.
                launchWithLoading(
                    block = {
                        urlRule = getUrlRulesUseCase()
                        saveRedirectAuthTokens(url)
                        refreshSessionTokens()
                    },
                    onError = { showError(it) },
                    loading = isLoading,
                )
            }

            is OnReceivedError -> {
                val url = intent.url
                val error = intent.error
                // An error is shown only when matches() accepts the whole URL against
                // allowUrlRegex and the code is in ReturnCodes.errorCodes; a listed code on an
                // unmatched URL is only logged.
                launchCatching(
                    context = Dispatchers.IO,
                    block = {
                        val urlMatches = urlRule?.let { rule ->
                            Pattern.compile(rule.allowUrlRegex.pattern).matcher(url).matches()
                        } ?: false

                        val isExpectedError = ReturnCodes.errorCodes.contains(error.errorCode)
                        if (urlMatches && isExpectedError) {
                            Logger.report(
                                "Handling WebView error $url, code: ${error.errorCode}, description: ${error.description}",
                                Throwable(error.description?.toString()),
                                LogCategory.ALL
                            )
                            showError(Throwable("[${error.errorCode}] ${error.description?.toString()}"))
                        } else {
                            Logger.logMessage(6, "Ignoring WebView error $url, code: ${error.errorCode}, description: ${error.description}", null)
                        }
                    },
                    onError = { Logger.logMessage(6, "Failed to handle WebView error $url, code: ${error.errorCode}", it) },
                )
            }

            is OnReceivedSslError -> {
                val url = intent.url
                val error = intent.error
                // Unlike the plain error case, there is no code filter here: any SSL error on a
                // matching URL is shown.
                launchCatching(
                    context = Dispatchers.IO,
                    block = {
                        val urlMatches = urlRule?.let { rule ->
                            Pattern.compile(rule.allowUrlRegex.pattern).matcher(url).matches()
                        } ?: false

                        if (urlMatches) {
                            Logger.report("Handling WebView SSL error $error", Throwable(error.toString()), LogCategory.ALL)
                            showError(SSLException(error.toString()))
                        } else {
                            Logger.logMessage(6, "Ignoring WebView SSL error ${error.primaryError}, url: ${error.url}", null)
                        }
                    },
                    onError = { Logger.logMessage(6, "Failed to handle WebView SSL error $error", it) },
                )
            }

            is OpenClickableLink -> runMaybeAsync({ appNavigator.openUrl(intent.url) }, intent.delegateWork)

            is OpenDeeplink -> runMaybeAsync({ appNavigator.toDeepLink(intent.deeplink) }, true)

            is OpenComponentIntent -> runMaybeAsync({ appNavigator.openIntent(intent.intent) }, intent.delegateWork)

            // With no stored access token authResult becomes null, a null refresh result gives
            // TokenRefreshFailure, and fresh tokens give AuthSuccess with the formatted
            // expiration.
            RefreshTokenEvent -> {
                launchCatching(
                    block = {
                        val accessToken = sessionTokensRepository.fetchTokens()?.accessToken
                        authResult.value = accessToken?.let {
                            unauthorizedResponseHandler.refreshTokens(it)
                                ?.let { tokens -> AuthSuccess(tokens.accessToken, formatTokenExpiry(tokens.expiration)) }
                                ?: TokenRefreshFailure
                        }
                    },
                    onError = { authResult.value = TokenRefreshFailure },
                )
            }

            // Re-dispatching LoadData reruns the full load: rules, auth URL and tokens.
            ReloadLastUrl -> lastUrl?.let { url -> handleIntent(LoadData(url)) }
        }
    }

    /**
     * The throwable goes through ErrorMapper and then CartUiUtils into the error field; this can
     * run on the IO dispatcher from the error handlers.
     */
    fun showError(throwable: Throwable) {
        val error = ErrorMapper.toAppError(throwable)
        state.update { it.copy(error = CartUiUtils.toErrorState(error)) }
    }

    // Runs the function from the main dispatcher when async is set, otherwise right away.
    fun runMaybeAsync(function: () -> Unit, async: Boolean) {
        if (async) {
            // The caller returns at once, and the function runs later on the main thread.
            viewModelScope.launch(Dispatchers.Main) { function() }
            return
        }
        function()
    }

    private suspend fun refreshSessionTokens() {
        // If no tokens are stored, this writes null, clearing any auth result left from an earlier
        // load.
        val authResult = sessionTokensRepository.fetchTokens()
            ?.let { AuthSuccess(it.accessToken, formatTokenExpiry(it.expiration)) }
        state.update { it.copy(authResult = authResult) }
    }

    private suspend fun saveRedirectAuthTokens(url: String) {
        // If the market's base URL is B and url fully matches requiresAuthRegex, the result is
        // "B/auth/save-auth-tokens-with-redirect"; a missing market, base URL, rule or pattern
        // gives null.
        val authUrl = selectedMarketRepository.getSelectedMarket()?.baseUrl
            ?.takeIf {
               urlRule?.requiresAuthRegex?.pattern?.let { pattern ->
                   Pattern.compile(pattern).matcher(url).matches()
               } ?: false
            }
            ?.let { "$it/auth/save-auth-tokens-with-redirect" }

        // On null, urlToPost keeps whatever value an earlier load set.
        if (authUrl != null) {
            state.update { it.copy(urlToPost = authUrl) }
        }
    }
}
