/*
 * Drives the sign-up screen by building the initial screen state from the navigation arguments,
 * tracking agreement choices, and turning failures into snackbar messages, field errors and
 * analytics events. uiState is the single state holder; onError and submitForm replace it with
 * modified copies. prefilledItems lists hidden agreements that count as accepted without a
 * checkbox. A successful login hands navigation to the post-login navigator.
 */
package app.register.screen

import analytics.event.GenericSignUpErrorEvent
import analytics.event.GenericSignUpEvent
import analytics.tracking.AnalyticsTracker
import api.continuation.SsoRegistrationUseCase
import app.agreements.AgreementDetail
import app.auth2.SignUpWithConsentsUseCase
import app.bridge.reference.ReferenceTransform
import app.collections.filterCheckboxItems
import app.collections.filterHiddenItems
import app.coroutine.BaseViewModel
import app.di22.ModuleNavigator
import app.flow2.mutableStateOf
import app.measure.toLabel
import app.passwordvalidation.LoginIntentHandler
import app.passwordvalidation.PasswordConditionMessages
import app.passwordvalidation.PostLoginNavigator
import app.ui.apperror.getErrorMessage
import app.ui.apperror.toSnackbarEntityDefault
import app.user.AcceptedAgreementId
import app.util4.AppContextWrapper
import com.valvotra.modivoapp.feature.signup.register.RegisterArgs
import login2.FormErrorFailure
import logging.map
import register.RegisterAgreementCheckbox
import register.RegisterScreenState

class RegisterViewModel(
    private val appContextWrapper: AppContextWrapper,
    private val registerUseCase: SignUpWithConsentsUseCase,
    private val socialRegisterUseCase: SsoRegistrationUseCase,
    private val moduleNavigator: ModuleNavigator,
    private val args: RegisterArgs,
    private val jalreNoLoginSuccessInterceptor: PostLoginNavigator,
) : BaseViewModel(), LoginIntentHandler {

    /**
     * Hidden agreements are shown only as text and are always included in the selected ids and
     * names.
     */
    private val prefilledItems: List<AgreementDetail> = args.agreementDetails.filterHiddenItems()

    val uiState = mutableStateOf(
        RegisterScreenState(
            email = args.email.value,
            passwordConditionMessages = PasswordConditionMessages.DEFAULT,
            agreementCheckboxes = args
                .agreementDetails
                .filterCheckboxItems()
                .map { agreement ->
                    RegisterAgreementCheckbox(
                        agreementId = agreement.id.value,
                        agreementLabel = agreement.label.toLabel(),
                        checked = agreement.checked == true,
                        required = agreement.required,
                        error = null,
                        analyticsLabel = agreement.analytics?.value,
                    )
                },
            preFilledConsent = prefilledItems.joinToString(
                separator = "<br>".repeat(2),
                transform = ReferenceTransform::bind
            ),
            isSsoFlow = args.socialArgs != null,
        )
    )

    val isLoading = mutableStateOf(false)

    override fun onLoginSuccess() {
        jalreNoLoginSuccessInterceptor.navigatePending()
    }

    fun onError(method: String, throwable: Throwable) {
        val error = throwable.map()

        // updateRegisterButtonState runs on the copy that already carries the snackbar.
        uiState.value = uiState.value
            .copy(snackbarState = error.toSnackbarEntityDefault())
            .updateRegisterButtonState()

        val errorMessage = error.getErrorMessage(appContextWrapper)
        AnalyticsTracker.track(
            GenericSignUpErrorEvent(errorMessage = errorMessage, method = method)
        )
    }

    private fun collectSelectedIds(): List<AcceptedAgreementId> {
        val checkboxIds = uiState.value.agreementCheckboxes
            .filter { it.checked }
            .map { AcceptedAgreementId(it.agreementId) }
        val prefilledIds = prefilledItems
            .map { agreement -> AcceptedAgreementId(agreement.id.value) }
        // Checked checkbox ids come first, then every prefilled id. For example, checked A,
        // unchecked B and prefilled C give [A, C].
        return listOf(checkboxIds, prefilledIds)
            .flatten()
    }

    private fun collectSelectedNames(): List<String> {
        val checkboxNames = uiState.value.agreementCheckboxes
            .filter { it.checked }
            .map { checkbox -> checkbox.analyticsLabel }
        val prefilledNames = prefilledItems
            .map { agreement -> agreement.analytics?.value }
        // Labels may be null on either side. filterNotNull drops them after merging, so this list
        // can be shorter than the id list.
        return listOf(checkboxNames, prefilledNames)
            .flatten()
            .filterNotNull()
    }

    fun submitForm(
        method: String,
        error: FormErrorFailure,
    ) {
        // Only agreement ids present on screen are passed to filterAgreementErrors. An empty
        // result becomes null, so withServerErrors receives no agreement errors rather than an
        // empty list.
        val errorAgreementIds = uiState.value.agreementCheckboxes
            .map { it.agreementId }
            .let(error::filterAgreementErrors)
            .ifEmpty { null }

        AnalyticsTracker.track(
            GenericSignUpErrorEvent(
                errorMessage = error.errorMessages,
                method = method
            )
        )

        uiState.value = uiState.value.withServerErrors(
            passwordErrors = error.passwordError,
            agreementErrors = errorAgreementIds
        )
    }

    /**
     * The event is tracked before navigation, with ids joined by commas: [a, b] becomes "a,b".
     */
    private suspend fun loginAndNavigate(method: String, agreementIds: List<String>) {
        AnalyticsTracker.track(
            GenericSignUpEvent(
                method = method,
                agreementIds = agreementIds.joinToString(","),
            )
        )
        jalreNoLoginSuccessInterceptor.handleDestination(args.postLoginDestination)
    }
}
