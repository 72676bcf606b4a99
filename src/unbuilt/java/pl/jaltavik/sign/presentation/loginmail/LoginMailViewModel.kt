/*
 * Backs an email login screen. It holds the form state, the loading and submitting flags, the
 * auth, delivery and account status flows, and the Google and Facebook country lists. In init, the
 * saved "email" entry goes into the form before the Qt1 and St1 coroutines are launched.
 * onEmailSubmitted acts only while the email is loading.
 */
package pl.jaltavik.sign.presentation.loginmail

import com.ixlera.sdk.HB
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.Qt1
import com.ixlera.sdk.Qz
import com.ixlera.sdk.St1
import com.ixlera.sdk.cu1
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.pR0
import com.ixlera.sdk.qR0
import com.ixlera.sdk.rR0
import com.ixlera.sdk.sR0
import com.ixlera.sdk.uF
import com.ixlera.sdk.xH1
import com.ixlera.sdk.yt1
import com.ixlera.sdk.zS0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

class LoginMailViewModel(
    savedStateHandle: SavedStateHandle,
    private val loginUseCase: cu1,
    private val getDeliveryLocaleUseCase: zS0,
    getCountriesWithGoogleAuthEnabledUseCase: sR0,
    getCountriesWithFacebookAuthEnabledUseCase: qR0,
) : ViewModel() {

    /**
     * yt1 gets viewModelScope, so any work it starts there is cancelled with the ViewModel.
     */
    val formState = yt1(viewModelScope)


    val isEmailLoading = MutableStateFlow(false)

    val isPasswordLoading = MutableStateFlow(false)

    val isSubmitting = MutableStateFlow(false)

    val countriesWithGoogleAuth = MutableStateFlow(
        runBlocking(block = rR0(getCountriesWithGoogleAuthEnabledUseCase, null) as suspend CoroutineScope.() -> List<*>)
    )
    val countriesWithFacebookAuth = MutableStateFlow(
        runBlocking(block = pR0(getCountriesWithFacebookAuthEnabledUseCase, null) as suspend CoroutineScope.() -> List<*>)
    )
    val isAuthInProgress = MutableStateFlow(false)

    val authState = MutableStateFlow<HB>(HB)

    val deliveryState = MutableStateFlow<Qz>(Qz)

    /**
     * Every instance starts with the account marked ACTIVE.
     */
    val accountStatus = MutableStateFlow(uF.ACTIVE)

    init {

        // A missing key gives "".
        val initialEmail = (savedStateHandle.b("email") as String?).orEmpty()
        // This runs before the launches below, so Qt1 and St1 find the seeded email when they
        // begin.
        formState.b.value = initialEmail

        viewModelScope.launch(block = Qt1(this, null) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch(block = St1(this, null) as suspend CoroutineScope.() -> Unit)

    }

    fun onEmailSubmitted() {
        // While isEmailLoading is false, the call does nothing.
        if (isEmailLoading.value) {
            xH1.j0("email")
        }
    }

}
