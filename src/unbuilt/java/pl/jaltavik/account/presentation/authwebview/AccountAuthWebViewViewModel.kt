package pl.jaltavik.account.presentation.authwebview

import com.ixlera.sdk.Bp
import com.ixlera.sdk.DU0
import com.ixlera.sdk.Yg2
import com.ixlera.sdk.cv
import com.ixlera.sdk.kl
import com.ixlera.sdk.oS0
import com.ixlera.sdk.pp2
import com.ixlera.sdk.sX0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.pwa.AuthRequiredPwaPath
import pl.jaltavik.base.common.core.model.pwa.WebViewAuthData
import pl.jaltavik.data.model.auth.UserToken
import pl.jaltavik.data.repository.PwaUrlRepository
import pl.jaltavik.data.repository.WebViewAuthRepository

public class AccountAuthWebViewViewModel(
    val getPwaUrlDataUseCase: oS0,
    val getWebViewAuthDataUseCase: DU0,
    val refreshTokenForWebViewUseCase: Yg2,
    savedStateHandle: pp2
) : cv() {

    val authRequiredPath: String = (sX0.z0(savedStateHandle) as Bp).b
    val _pwaUrl: MutableStateFlow<String?> = MutableStateFlow(null)
    val pwaUrl: StateFlow<String?> = _pwaUrl.asStateFlow()

    val _authData: MutableStateFlow<WebViewAuthData?> = MutableStateFlow(null)
    val authData: StateFlow<WebViewAuthData?> = _authData.asStateFlow()
    val _authScript: MutableStateFlow<String?> = MutableStateFlow(null)
    val authScript: StateFlow<String?> = _authScript.asStateFlow()
    val notFoundPath: String = "/mobile-not-found"
    val refreshTokenCallbackName: String = "nativeMobileAppRefreshTokenCallback"

    init {
        kl.F0(this).launch {
            loadPwaUrl()
            loadWebViewAuthData()
        }
    }

    suspend fun loadPwaUrl() {
        // valueOf throws if the saved path is not an AuthRequiredPwaPath name, failing the launch
        // coroutine before auth data loads.
        val path = AuthRequiredPwaPath.valueOf(authRequiredPath)
        _pwaUrl.value = (getPwaUrlDataUseCase.a as PwaUrlRepository).getPwaUrl(path)
    }

    suspend fun loadWebViewAuthData() {
        val data = (getWebViewAuthDataUseCase.a as WebViewAuthRepository).getWebViewAuthData()
        // An empty expiration time is taken as unusable, so the token is refreshed instead of
        // published.
        if (data.accessTokenExpirationTime.isEmpty()) {
            refreshAccessToken(data.accessToken)
        } else {
            _authData.value = data
        }
    }

    /**
     * Does nothing until authData is set; otherwise builds a JavaScript call such as
     * nativeMobileAppRefreshTokenCallback('abc', '123') for the web page.
     */
    fun updateRefreshScript() {
        authData.value?.let {
            // Token values are put inside single quotes without escaping, so a quote in either
            // value would break the script.
            _authScript.value =
                "$refreshTokenCallbackName('${it.accessToken}', '${it.accessTokenExpirationTime}')"
        }
    }

    suspend fun refreshAccessToken(accessToken: String) {
        val token: UserToken =
            (refreshTokenForWebViewUseCase.a as WebViewAuthRepository).tokenRefresher.refreshToken(accessToken)
        // Refreshed data replaces authData directly; authScript changes only when
        // updateRefreshScript is called.
        _authData.value = WebViewAuthData(token.token, token.expirationTime)
    }
}
