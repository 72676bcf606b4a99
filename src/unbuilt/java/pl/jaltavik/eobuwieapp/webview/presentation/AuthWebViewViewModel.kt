/*
 * Keeps the state of an authentication web view as StateFlows that are filled in the background.
 * On creation it reads the auth type from the saved state. It then launches one coroutine that
 * loads the PWA URL data and, after that, the web view auth data, refreshing the token when
 * needed. buildRefreshTokenScript turns the current token into a JavaScript call. It does nothing
 * until webViewToken holds a value.
 */
package pl.jaltavik.eobuwieapp.webview.presentation

import com.ixlera.sdk.Ap
import com.ixlera.sdk.Bp
import com.ixlera.sdk.He2
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.Pb3
import com.ixlera.sdk.Si2
import com.ixlera.sdk.YL1
import com.ixlera.sdk.aV0
import com.ixlera.sdk.ek2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.gk2
import com.ixlera.sdk.o01
import com.ixlera.sdk.sX0
import com.ixlera.sdk.sp
import com.ixlera.sdk.zh1
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.data.repository.AuthRepository
import pl.jaltavik.data.repository.PwaUrlRepository

class AuthWebViewViewModel(
    private val getPwaUrlDataUseCase: aV0,
    private val getWebViewAuthDataUseCase: sX0,
    private val refreshTokenForWebViewUseCase: ek2,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val authType: sp
    /**
     * Stays null until loadPwaUrl finishes. loadWebViewAuthData reads it, which is why both loads
     * run in order within one coroutine.
     */
    private val mutableAuthState = MutableStateFlow<He2?>(null)
    val authState: StateFlow<He2?> = mutableAuthState.asStateFlow()
    private val mutableWebViewToken = MutableStateFlow<Pb3?>(null)
    val webViewToken: StateFlow<Pb3?> = mutableWebViewToken.asStateFlow()
    private val mutableScript = MutableStateFlow<String?>(null)
    val script: StateFlow<String?> = mutableScript.asStateFlow()
    val notFoundPath: String = AuthWebViewViewModel.NOT_FOUND_PATH
    val refreshTokenCallbackName: String = AuthWebViewViewModel.REFRESH_TOKEN_CALLBACK_NAME
    private val mutableAuthResult = MutableStateFlow<gk2?>(null)
    val authResult: StateFlow<gk2?> = mutableAuthResult.asStateFlow()
    private val mutableLoadingState = MutableStateFlow(Si2.NONE)
    val loadingState: MutableStateFlow<Si2> = mutableLoadingState

    init {
        authType = sp.valueOf((o01.v(savedStateHandle) as Ap).b)
        viewModelScope.launch {
            loadPwaUrl()
            loadWebViewAuthData()
        }
        // This runs right after the launch, without waiting for the loads. Only a switch-map entry
        // of 1 sets an auth result; any other value throws YL1 from the constructor.
        if (Bp.`$SwitchMap$com$ixlera$sdk$sp`[authType.ordinal] == 1) {
            mutableAuthResult.value = gk2(zh1(this, 23))
        } else {
            throw YL1(0)
        }
    }

    private suspend fun loadPwaUrl() {
        mutableAuthState.value = (getPwaUrlDataUseCase.a as PwaUrlRepository).getPwaUrlData(authType)
    }

    private suspend fun loadWebViewAuthData() {
        val webViewAuthData = (getWebViewAuthDataUseCase.a as AuthRepository).getWebViewAuthData()
        val authState = mutableAuthState.value
        // The loaded data is published unchanged when there is no auth state, its c is false, or b
        // is non-empty. Otherwise a is handed to fetchToken to be replaced.
        if (authState == null || !authState.c || webViewAuthData.b.isNotEmpty()) {
            mutableWebViewToken.value = webViewAuthData
        } else {
            fetchToken(webViewAuthData.a)
        }
    }

    fun buildRefreshTokenScript() {
        webViewToken.value?.let {
            // A token with a as x and b as y gives nativeMobileAppRefreshTokenCallback('x', 'y').
            mutableScript.value =
                refreshTokenCallbackName + "('" + it.a + "', '" + it.b + "')"
        }
    }

    private suspend fun fetchToken(invalidToken: String) {
        val fetchWebViewTokenData =
            (refreshTokenForWebViewUseCase.a as AuthRepository).tokenDataSource.refreshToken(invalidToken)
        // The refreshed token and its expiry replace the stored token.
        mutableWebViewToken.value = Pb3(
            fetchWebViewTokenData.token,
            fetchWebViewTokenData.expirationTime
        )
    }

    companion object {
        private const val NOT_FOUND_PATH = "/mobile-not-found"
        private const val REFRESH_TOKEN_CALLBACK_NAME = "nativeMobileAppRefreshTokenCallback"
    }
}
