/*
 * Drives sign-in and sign-up through external providers. Each public action only launches a
 * coroutine in viewModelScope, built from Kp, Lp, Np or Mp with this ViewModel and the call's
 * arguments. Those blocks share the private flows for the provider user, the email and the login
 * state. combinedState joins a flow of signUpAgreementsViewModel with f, and checkMissingEmail
 * puts a missing-email message into f.
 */
package pl.jaltavik.sign.presentation.externalauthenticate

import com.ixlera.sdk.Kp
import com.ixlera.sdk.Lp
import com.ixlera.sdk.Mp
import com.ixlera.sdk.Np
import com.ixlera.sdk.Pz
import com.ixlera.sdk.UH
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.iA
import com.ixlera.sdk.mD2
import com.ixlera.sdk.nt1
import com.ixlera.sdk.pD2
import com.ixlera.sdk.sA0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.errormessage.ResErrorMessage
import pl.jaltavik.eobuwieapp.R

internal class AuthenticateByExternalViewModel(
    private val loginBySsoUseCase: nt1,
    private val signUpBySsoUseCase: pD2,
    val signUpAgreementsViewModel: mD2,
) : ViewModel() {

    private val ssoUser = MutableStateFlow<Any?>(null)
    private val emailValue = MutableStateFlow<String?>(null)
    /**
     * Starts as Pz, and resetLoginState sets it to iA.
     */
    private val loginState = MutableStateFlow<Any>(Pz)

    val agreements = signUpAgreementsViewModel.h
    val isLoading = MutableStateFlow(false)

    /**
     * combine is lazy: UH runs only while the result is collected, and runs again after either
     * source emits.
     */
    val combinedState: Flow<Any?> = signUpAgreementsViewModel.e.combine(
        f,
        UH(null, 1) as suspend (Any?, Any?) -> Any?
    )

    val providerState = MutableStateFlow<Any?>(null)
    val errorState = MutableStateFlow<Any?>(null)

    init {
        // Launched once at construction and cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = Kp(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun loginWithProvider(type: sA0) {
        viewModelScope.launch(block = Lp(this, type, null) as suspend CoroutineScope.() -> Unit)
    }

    fun resetLoginState() {
        loginState.value = iA
    }

    fun loginWithCredentials(email: String?, password: String?) {
        // Every call starts a separate coroutine, and nothing here stops two calls from running at
        // once.
        viewModelScope.launch(block = Np(this, email, password, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Returns the Job, so a caller can join or cancel this sign-up.
     */
    fun signUpWithEmail(token: String?): Job =
        viewModelScope.launch(block = Mp(this, token, null) as suspend CoroutineScope.() -> Unit)

    private suspend fun checkMissingEmail() {
        // k() runs to completion before the email is cleared and the error message is set.
        k()
        emailValue.value = null
        f.value = ResErrorMessage(messageRes = R.string.auth_external_missing_email_error_message)
    }
}
