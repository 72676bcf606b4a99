/*
 * Handles email sign-up. HD2 holds the form fields and combines the form and password validators
 * under viewModelScope. This ViewModel exposes flows for loading, success, per-field errors and
 * whether submit is enabled. In init, RD2 is launched, the saved email is seeded into the form,
 * and then QD2 is launched. Private helpers sort agreements into a QZ2 and build an h53 from the
 * current form values.
 */
package pl.jaltavik.sign.presentation.signupmail

import com.ixlera.sdk.HD2
import com.ixlera.sdk.JD2
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.QD2
import com.ixlera.sdk.QZ2
import com.ixlera.sdk.RC2
import com.ixlera.sdk.RD2
import com.ixlera.sdk.UD2
import com.ixlera.sdk.aX1
import com.ixlera.sdk.bR1
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.h53
import com.ixlera.sdk.jW
import com.ixlera.sdk.uW
import com.ixlera.sdk.vr0
import com.ixlera.sdk.xQ0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Manages:
 * - Form validation state via [HD2]
 * - Agreements split into three sections via [QZ2]
 */
class SignUpMailViewModel(
    savedStateHandle: SavedStateHandle,
    private val signUpUseCase: UD2,
    private val getAgreementsUseCase: xQ0,
    signUpMailFormValidator: JD2,
    passwordVisualValidator: aX1,
) : ViewModel() {

    /**
     * The validator's coroutines live in viewModelScope and end when the ViewModel is cleared.
     */
    val formValidator =
        HD2(viewModelScope, signUpMailFormValidator, passwordVisualValidator)

    val isLoading = MutableStateFlow(false)

    val isSuccess = MutableStateFlow(false)

    val emailError = MutableStateFlow<Any?>(null)

    val passwordError = MutableStateFlow<Any?>(null)

    val isSubmitEnabled = MutableStateFlow(false)

    init {
        // RD2 is launched before the email is seeded, and QD2 after it.
        viewModelScope.launch(block = RD2(this, null) as suspend CoroutineScope.() -> Unit)

        val initialEmail = (savedStateHandle.b("email") as String?).orEmpty()
        formValidator.f.value = initialEmail

        viewModelScope.launch(block = QD2(this, null) as suspend CoroutineScope.() -> Unit)
    }

    // Subscription agreements are collected into a list, register info and terms are kept singly;
    // the terms agreement is stored as a copy with its flag set to true.
    private fun splitAgreements(agreements: List<RC2>): QZ2 {
        // With an empty input list, this starting value is returned unchanged.
        var sections = QZ2(vr0.b, null, null)
        for (agreement in agreements) {
            when {
                // Example: [is_subscribed A, terms T, customer_register_info C] gives A in the
                // list, C as the register info and a flagged copy of T. A later duplicate of
                // register info or terms replaces the earlier one, and unknown codes are skipped.
                agreement.a in SUBSCRIPTION_AGREEMENT_CODES ->
                    sections = QZ2.a(sections, uW.b0(sections.b, agreement), null, null, 6)

                agreement.a == "customer_register_info" ->
                    sections = QZ2.a(sections, null, agreement, null, 5)

                agreement.a == "terms" ->
                    sections = QZ2.a(sections, null, null, RC2.a(agreement, true, 31), 3)
            }
        }
        return sections
    }

    /**
     * The form values are read when this is called, in the positional order that h53 takes them.
     */
    private fun buildSignUpData(): h53 = h53(
        formValidator.d.value,
        formValidator.e.value,
        formValidator.f.value,
        formValidator.g.value,
    )

    private fun showLoading() {
        // bR1.s("email") is called before isLoading turns true.
        bR1.s("email")
        isLoading.value = true
    }

    companion object {
        // Agreement codes that belong to the subscription section
        val SUBSCRIPTION_AGREEMENT_CODES: List<String> = jW.a("is_subscribed")
    }
}
