/*
 * Gives a web view the PWA address and credentials for an auth-required page. The path name comes
 * from navigation args and is resolved through getPwaUrlDataUseCase's repository. One coroutine
 * started at construction loads the URL first and then the auth data, publishing that data as is
 * or, when it has no expiry time, replacing it with a refreshed token. updateRefreshScript turns
 * the current auth data into a JavaScript call exposed through authScript, so it produces nothing
 * until authData is set.
 */
package pl.jaltavik.account.presentation.authwebview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.pwa.AuthRequiredPwaPath
import pl.jaltavik.base.common.core.model.pwa.WebViewAuthData
import pl.jaltavik.data.model.auth.UserToken
import usecase.GetPwaUrlDataUseCase
import usecase.GetWebViewAuthDataUseCase
import usecase.RefreshTokenForWebViewUseCase

public class AccountAuthWebViewViewModel(
    val getPwaUrlDataUseCase: GetPwaUrlDataUseCase,
    val getWebViewAuthDataUseCase: GetWebViewAuthDataUseCase,
    val refreshTokenForWebViewUseCase: RefreshTokenForWebViewUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val authRequiredPath: String = savedStateHandle.toRoute<AccountAuthWebViewNavArgs>().authRequiredPath
    val _pwaUrl: MutableStateFlow<String?> = MutableStateFlow(null)
    val pwaUrl: StateFlow<String?> = _pwaUrl.asStateFlow()

    val _authData: MutableStateFlow<WebViewAuthData?> = MutableStateFlow(null)
    val authData: StateFlow<WebViewAuthData?> = _authData.asStateFlow()
    val _authScript: MutableStateFlow<String?> = MutableStateFlow(null)
    val authScript: StateFlow<String?> = _authScript.asStateFlow()
    val notFoundPath: String = "/mobile-not-found"
    val refreshTokenCallbackName: String = "nativeMobileAppRefreshTokenCallback"

    init {
        viewModelScope.launch {
            loadPwaUrl()
            loadWebViewAuthData()
        }
    }

    suspend fun loadPwaUrl() {
        // valueOf throws IllegalArgumentException if the route string matches no constant name,
        // which ends the init coroutine before loadWebViewAuthData runs.
        val path = AuthRequiredPwaPath.valueOf(authRequiredPath)
        _pwaUrl.value = getPwaUrlDataUseCase.repository.getPwaUrl(path)
    }

    suspend fun loadWebViewAuthData() {
        val data = getWebViewAuthDataUseCase.repository.getWebViewAuthData()
        // An empty expiry string is the only trigger for a refresh; any non-empty value is
        // published without being compared to the clock.
        if (data.accessTokenExpirationTime.isEmpty()) {
            refreshAccessToken(data.accessToken)
        } else {
            _authData.value = data
        }
    }

    fun updateRefreshScript() {
        authData.value?.let {
            // With token abc and expiry 123, this gives nativeMobileAppRefreshTokenCallback('abc',
            // '123').
            _authScript.value =
                "$refreshTokenCallbackName('${it.accessToken}', '${it.accessTokenExpirationTime}')"
        }
    }

    suspend fun refreshAccessToken(accessToken: String) {
        val token: UserToken =
            refreshTokenForWebViewUseCase.repository.tokenRefresher.refreshToken(accessToken)
        _authData.value = WebViewAuthData(token.token, token.expirationTime)
    }
}
