/*
 * Holds start screen state as public mutable flows. The delivery locale and the Google and
 * Facebook country lists are read with runBlocking while the view model is built, so construction
 * blocks the calling thread until all three calls return. Init then sets a user property and
 * launches the redirect-clearing call without blocking.
 */
package pl.jaltavik.sign.presentation.start

import com.ixlera.sdk.IB
import com.ixlera.sdk.Rz
import com.ixlera.sdk.WT
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.qR0
import com.ixlera.sdk.sR0
import com.ixlera.sdk.sz2
import com.ixlera.sdk.zS0
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

internal class StartViewModel(
    getDeliveryLocaleUseCase: zS0,
    private val clearShouldRedirectToStartUseCase: WT,
    getCountriesWithGoogleAuthEnabledUseCase: sR0,
    getCountriesWithFacebookAuthEnabledUseCase: qR0,
) : ViewModel() {

    /**
     * Must stay above deliveryLocale, whose initializer reads it, because property initializers
     * run in declaration order.
     */
    private val deliveryLocaleUseCase: zS0 = getDeliveryLocaleUseCase

    // Initial values are read synchronously while the view model is created
    val deliveryLocale = MutableStateFlow(runBlocking { deliveryLocaleUseCase() })
    val isLoading = MutableStateFlow(false)
    val isRedirecting = MutableStateFlow(false)
    val googleAuthCountries =
        MutableStateFlow(runBlocking { getCountriesWithGoogleAuthEnabledUseCase() })
    val facebookAuthCountries =
        MutableStateFlow(runBlocking { getCountriesWithFacebookAuthEnabledUseCase() })

    val startState = MutableStateFlow<IB>(IB.a)
    val authState = MutableStateFlow<Rz>(Rz.a)

    init {
        // Sets the "logged_in" user property to "guest"
        sz2.g?.b("logged_in", "guest")

        // Unlike the runBlocking reads, this call suspends inside viewModelScope, so construction
        // does not wait for it.
        viewModelScope.launch {
            clearShouldRedirectToStartUseCase()
        }
    }
}
