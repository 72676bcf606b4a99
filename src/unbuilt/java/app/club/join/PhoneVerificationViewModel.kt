/*
 * Drives a screen where the user enters a phone number to have a verification sent for the club
 * offer. On creation it records that the offer was shown, loads the club state to get its image
 * and passes the selected market to a subclass hook. User intents arrive through handleIntent,
 * which edits the state flow supplied by the subclass, checks the number, and then either sends a
 * user without session tokens to login or registration or sends the verification with the market
 * prefix. Failures in either coroutine become a snackbar in that same state.
 */
package app.club.join

import app.club.offer.DefaultClubOfferSource
import app.club.phone.OnBackClick
import app.club.phone.OnCloseClick
import app.club.phone.OnContinueClick
import app.club.phone.OnLinkClick
import app.club.phone.OnPhoneNumberChanged
import app.club.phone.PhoneNumberJalreNoScreenState
import app.club.phone.PhoneVerificationIntent
import app.coroutine.BaseViewModel
import app.data.repository.SessionTokensCache
import errors.toAppError
import app.format.toRequestValue
import app.injection.MainNavigator
import app.market.selection.SelectedMarketRepositoryHolder
import app.phone.PhoneNumberField
import app.progress.MarketDetails
import app.ui.apperror.toSnackbarEntityDefault
import app.user.PhoneNumber
import app.viewmodel.launchLoading
import app.viewmodel.launchSafely
import club.lanvotro.ClubStateLoader
import club.lanvotro.JalreNoApiHolder
import club.lanvotro.OfferShowRecorder
import com.valvotra.api.model.APIPhoneVerificationRequest
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import parcel.AppNavigator
import pl.jaltavik.eobuwieapp.R

internal abstract class PhoneVerificationViewModel(
    private val moduleNavigator: MainNavigator,
    private val appNavigator: AppNavigator,
    private val phoneVerificationUseCase: JalreNoApiHolder,
    private val storeInfoAboutJalreNoOfferShownUseCase: OfferShowRecorder,
    protected val sessionTokensRepository: SessionTokensCache,
    private val getCurrentJalreNoStateUseCase: ClubStateLoader,
    private val getSelectedMarketUseCase: SelectedMarketRepositoryHolder
) : BaseViewModel() {

    /**
     * Passed to launchLoading as its loading flag for the initial load; nothing else in this class
     * reads it.
     */
    private val isLoading = MutableStateFlow(false)

    init {
        // Starts loading as soon as the view model is built, so no intent is needed to get the
        // club image and market.
        launchLoading(
            block = { loadJalreNoState() },
            handleGenericError = ::handleGenericError,
            stateFlow = isLoading
        )
    }

    /**
     * Supplied by the subclass; every change here goes through update, so each one copies the
     * current value and keeps the fields it doesn't name.
     */
    abstract val state: MutableStateFlow<PhoneNumberJalreNoScreenState>

    /**
     * Maps the throwable to an app error, then to a default snackbar, replacing any snackbar
     * already shown while leaving the rest of the state as it is.
     */
    private fun handleGenericError(throwable: Throwable) {
        val snackbarEntity = throwable.toAppError().toSnackbarEntityDefault()
        state.update {
            it.copy(internalSnackbar = snackbarEntity)
        }
    }

    /**
     * Called only after the request returns without throwing, and given the raw field value
     * without the market prefix.
     */
    protected abstract val onPhoneVerificationSent: (String) -> Unit
    protected abstract val onMarketLoaded: (MarketDetails) -> Unit

    private suspend fun sendPhoneVerification(phoneNumberField: PhoneNumberField) {
        // The progress flag is cleared once the request and callback finish, whether they
        // succeed or throw; on failure the error handler also sets a snackbar.
        state.update { it.copy(isProgressVisible = true) }

        try {
            // The prefix and the typed digits are simply joined; for example, prefix "+48" and
            // field "600100200" give "+48600100200" before toRequestValue prepares it for the
            // request.
            val phoneNumber = PhoneNumber(getSelectedMarketUseCase().phonePrefix + phoneNumberField.value)

            phoneVerificationUseCase(
                APIPhoneVerificationRequest(
                    phoneNumber = phoneNumber.toRequestValue()
                )
            )

            onPhoneVerificationSent(phoneNumberField.value)
        } finally {
            state.update { it.copy(isProgressVisible = false) }
        }
    }

    private suspend fun loadJalreNoState() {
        // The offer is marked as shown before the state load, so it stays recorded even if the
        // load then throws.
        storeInfoAboutJalreNoOfferShownUseCase.setOfferShown()
        val clubState = getCurrentJalreNoStateUseCase(
            forceHighQualityImage = false
        )
        state.update {
            it.copy(clubImageUrl = clubState.details.imageUrl)
        }

        // Reached only when the state load succeeds; if it throws, the hook is skipped and the
        // error handler shows a snackbar.
        onMarketLoaded(getSelectedMarketUseCase())
    }

    fun handleIntent(intent: PhoneVerificationIntent) {
        when (intent) {
            OnContinueClick -> {
                // Clears any earlier error so it doesn't stay visible while the number is checked
                // again.
                state.update { it.copy(internalSnackbar = null) }

                // Read before launching, so the coroutine uses the number as it was when Continue
                // was clicked.
                val phoneNumberField = state.value.phoneNumberField
                if (phoneNumberField.isValid) {
                    launchSafely(
                        doBeforeLoading = {
                            // Without a session the user has to log in or register first
                            if (!sessionTokensRepository.hasSessionTokens()) {
                                moduleNavigator.appNavigator.openLoginOrRegisterChooser(
                                    LoginOrRegisterChooserArgs(
                                        loginDestination = PostLoginDestination.ClubOfferUnspecified,
                                        registerDestination = PostLoginDestination.ClubOffer(DefaultClubOfferSource),
                                    )
                                )
                            } else {
                                sendPhoneVerification(phoneNumberField)
                            }
                        },
                        handleGenericError = { handleGenericError(it) }
                    )
                } else {
                    // An invalid number keeps what the user typed and only adds the required-field
                    // error.
                    state.update {
                        it.copy(
                            phoneNumberField = PhoneNumberField(
                                errorMessage = Label.fromStringRes(R.string.common_error_required_field),
                                value = it.phoneNumberField.value
                            )
                        )
                    }
                }
            }

            is OnPhoneNumberChanged -> {
                // Builds a new field from the typed value alone, without copying the earlier
                // errorMessage.
                state.update {
                    it.copy(
                        phoneNumberField = PhoneNumberField(
                            value = intent.phoneNumber
                        )
                    )
                }
            }

            OnBackClick -> moduleNavigator.appNavigator.goBack()
            // Close only dismisses the snackbar; it doesn't navigate.
            OnCloseClick -> state.update { it.copy(internalSnackbar = null) }
            is OnLinkClick -> appNavigator.openLink(intent.url)
        }
    }
}
