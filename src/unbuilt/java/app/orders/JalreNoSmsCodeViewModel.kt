/*
 * Drives an SMS code entry screen. handleIntent turns each user intent into changes to the single
 * uiState flow, and it launches coroutines for the network work. Submitting sends the typed code
 * through one of two injected use cases, chosen by args.sourceScreen, and then navigates based on
 * the returned club and join status. A countdown that ticks each second starts on ScreenStarted
 * and restarts after each successful resend; it keeps the resend button disabled until
 * resendCountdown reaches zero. Submit, resend and market failures are mapped by showError into a
 * snackbar, and submit and resend failures also restore the buttons.
 */
package app.orders

import androidx.lifecycle.viewModelScope
import app.club.model.ClubStatus
import app.jalreno.JoinStatus
import app.club.model.SmsCode
import app.coroutine.BaseViewModel
import app.error.ErrorMapper
import app.events.EventPoster
import app.injection.MainNavigator
import app.market.selection.SelectedMarketRepositoryHolder
import app.membership.MembershipOffer
import app.membership.JalreNoRoutes
import app.membership2.CloseClicked
import app.membership2.ConfirmClicked
import app.membership2.DismissSnackbar
import app.membership2.InputCodeChanged
import app.membership2.MembershipOption
import app.membership2.JalreNoSmsCodeIntent
import app.membership2.JalreNoSmsCodeScreenState
import app.membership2.ResendClicked
import app.membership2.ScreenStarted
import button.ButtonState
import app.ui.apperror.toSnackbarEntityDefault
import valvotra.club.join.JalreNoJoinScreen
import app.phone2.UpdatePhoneNumberScreen
import club.lanvotro.FundsStatusResetter
import club.lanvotro.JalreNoNetworkHolder
import club.lanvotro.JalreNoSessionRefresher
import club.lanvotro.PriceFormatter
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import com.valvotra.modivoapp.feature.jalreNo.jalreNoSmsCode.data.JalreNoSmsCodeArgs
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.jaltavik.eobuwieapp.R
import ui.snackbar.MessageType
import ui.snackbar.SnackbarEntity2
import ui.snackbar.SnackbarState

class JalreNoSmsCodeViewModel(
    private val args: JalreNoSmsCodeArgs,
    private val moduleNavigator: MainNavigator,
    private val jalreNoRegisterUseCase: PriceFormatter,
    private val jalreNoResendSmsCodeUseCase: JalreNoNetworkHolder,
    private val jalreNoUpdatePhoneNumberUseCase: JalreNoSessionRefresher,
    private val getSelectedMarketUseCase: SelectedMarketRepositoryHolder,
    private val clearJalreNoAvailableFundsStatusUseCase: FundsStatusResetter,
) : BaseViewModel() {

    /**
     * Every change goes through update with copy, so fields a branch does not name keep their
     * values. The flow is created on first access.
     */
    val uiState by lazy { MutableStateFlow(JalreNoSmsCodeScreenState()) }
    /**
     * Holds the seconds left before a resend is allowed. Only countDownResendTimer and resendCode
     * change it, and resendCode resets it only after its request succeeds.
     */
    private var resendCountdown = RESEND_COUNTDOWN

    private suspend fun submitCode() {
        val code = uiState.value.codeInputText
        // The text is wrapped exactly as typed. ConfirmClicked rejects only blank input, so no
        // length or digit check happens before the request.
        val smsCode = SmsCode(code)

        // This when is an expression, so it must cover every MembershipOption value, and a new
        // option needs its own branch here. If the chosen use case throws, submitCode ends before
        // the event and funds reset below.
        val membershipResponse = when(args.sourceScreen){
            MembershipOption.REGISTER -> jalreNoRegisterUseCase.invoke(smsCode)
            MembershipOption.UPDATE_PHONE_NUMBER -> jalreNoUpdatePhoneNumberUseCase.invoke(smsCode)
        }
        // These two calls run after either use case returns, whatever status it reports.
        EventPoster.postSecondEvent()
        clearJalreNoAvailableFundsStatusUseCase.resetFundsStatus()

        // A null response or missing details gives a null status, which falls to the else branch
        // like any status other than Registered.
        val status = membershipResponse?.details?.clubStatus
        when(status) {
            ClubStatus.Registered -> {
                // Reads the flag stored by the ScreenStarted market request. Until that request
                // finishes, the flag holds the state's initial value.
                if (uiState.value.supportsJalreNoGold) {
                    val memberStatus = membershipResponse?.joinStatus
                    // Example: UPDATE_PHONE_NUMBER always gives PHONE_NUMBER_UPDATED. REGISTER
                    // gives VALVOTRA_CLUB_JOINED for Joined and VALVOTRA_CLUB_CONNECTED for
                    // Connected, and any other or null join status passes a null offer.
                    val offerOptions = if(args.sourceScreen == MembershipOption.UPDATE_PHONE_NUMBER) {
                        MembershipOffer.PHONE_NUMBER_UPDATED
                    } else {
                        when(memberStatus) {
                            JoinStatus.Joined -> MembershipOffer.VALVOTRA_CLUB_JOINED
                            JoinStatus.Connected -> MembershipOffer.VALVOTRA_CLUB_CONNECTED
                            else -> null
                        }
                    }
                    // Opens the gold offer route and passes the SMS code, join and phone update
                    // screen classes as poppedScreens.
                    moduleNavigator.navigateAndClear(
                        JalreNoRoutes.goldMembershipOffer.createRoute(
                            GoldMembershipOfferArgs(
                                membershipOffer = offerOptions
                            )
                        ),
                        poppedScreens = listOf(
                            JalreNoSmsCodeScreen::class.java,
                            JalreNoJoinScreen::class.java,
                            UpdatePhoneNumberScreen::class.java
                        )
                    )
                } else {
                    // Without gold support, a Registered status takes the same navigation call as
                    // every other status.
                    moduleNavigator.registerDestinations()
                }
            }
            else -> {
                moduleNavigator.registerDestinations()
            }
        }
    }

    private suspend fun resendCode() {
        // If this call throws, the counter and state below stay unchanged, and the onError in
        // handleIntent re-enables both buttons.
        jalreNoResendSmsCodeUseCase.invoke()
        // Restarting at 60 makes the next tick show 59 one second later.
        resendCountdown = RESEND_COUNTDOWN
        uiState.update {
            it.copy(
                resendButtonText = Label.resource(
                    R.string.valvotra_club_sms_code_send_new_code_button,
                    RESEND_COUNTDOWN
                ),
                snackbarState = SnackbarState(
                    SnackbarEntity2(
                        messageType = MessageType.INFORMATION,
                        message = Label.resource(
                            R.string.valvotra_club_sms_code_send_new_code_message
                        ),
                        onCloseClick = true
                    ),
                    null,
                    null
                ),
                confirmButtonState = ButtonState.ACTIVE
            )
        }
        // The countdown runs inline, so the launching coroutine stays active until it reaches
        // zero, about 60 seconds later.
        countDownResendTimer()
    }

    fun handleIntent(intent: JalreNoSmsCodeIntent) {

        when(intent) {
            is InputCodeChanged -> {
                val code = intent.code
                // Any edit clears the required-field error and re-enables confirm, which undoes
                // the DISABLED state set for blank input.
                uiState.update {
                    it.copy(
                        codeInputText = code,
                        codeInputErrorText = null,
                        confirmButtonState = ButtonState.ACTIVE
                    )
                }
            }
            ConfirmClicked -> {
                // isBlank treats both empty and whitespace-only input as missing, so no request is
                // sent in either case.
                if (uiState.value.codeInputText.isBlank()) {
                    uiState.update {
                        it.copy(
                            codeInputErrorText = Label.resource(R.string.common_error_required_field),
                            confirmButtonState = ButtonState.DISABLED
                        )
                    }
                } else {
                    // LOADING is set before the launch so the state changes at once. If submitCode
                    // throws, the button is set back to ACTIVE and showError replaces the snackbar.
                    uiState.update {
                        it.copy(
                            confirmButtonState = ButtonState.LOADING
                        )
                    }
                    launchCatching(block = { submitCode() }, onError = { error ->
                        uiState.update { it.copy(confirmButtonState = ButtonState.ACTIVE) }
                        showError(error)
                    })
                }
            }
            DismissSnackbar -> {
                // Clears whichever snackbar is showing, whether it came from resendCode or from
                // showError.
                uiState.update {
                    it.copy(
                        snackbarState = null
                    )
                }
            }
            CloseClicked -> {
                // Leaves without submitting, using the same navigator call that submitCode makes
                // for outcomes other than Registered.
                moduleNavigator.registerDestinations()
            }
            ResendClicked -> {
                // Disabled before the request so repeated taps cannot send several codes. The
                // button is enabled again when a countdown loop reaches zero, or at once when
                // the resend fails, since a failed resend starts no countdown.
                uiState.update {
                    it.copy(
                        isResendButtonActive = false,
                        confirmButtonState = ButtonState.LOADING
                    )
                }
                launchCatching(block = { resendCode() }, onError = { error ->
                    uiState.update {
                        it.copy(
                            isResendButtonActive = true,
                            confirmButtonState = ButtonState.ACTIVE
                        )
                    }
                    showError(error)
                })
            }
            ScreenStarted -> {
                // The market request and the countdown below run as separate coroutines, so the
                // countdown does not wait for the market.
                launchCatching(
                    block = {
                        val market = getSelectedMarketUseCase.invoke()
                        uiState.update {
                            it.copy(
                                supportsJalreNoGold = market.supportsJalreNoGold
                            )
                        }
                    },
                    onError = ::showError
                )
                // Launched directly on viewModelScope rather than through launchCatching, so this
                // coroutine has no onError handler.
                viewModelScope.launch { countDownResendTimer() }
            }
        }
    }

    fun showError(error: Throwable) {
        // Maps any Throwable, and the resulting snackbar replaces the current one.
        val appError = ErrorMapper.map(error)
        uiState.update {
            it.copy(
                snackbarState = appError.toSnackbarEntityDefault()
            )
        }
    }

    // Ticks once per second until the resend button becomes active again.
    suspend fun countDownResendTimer() {
        delay(ONE_SECOND_DELAY)
        resendCountdown -= 1
        // Worked example: starting from 60, the 60th tick, 60 seconds after the start, brings the
        // counter to 0 and enables the button. Using <= also ends the loop if the counter has gone
        // below zero.
        if (resendCountdown <= 0) {
            uiState.update {
                it.copy(
                    resendButtonText = Label.resource(R.string.valvotra_club_sms_code_send_new_code_button_active),
                    isResendButtonActive = true
                )
            }
        } else {
            uiState.update {
                it.copy(
                    resendButtonText = Label.resource(R.string.valvotra_club_sms_code_send_new_code_button, resendCountdown),
                    isResendButtonActive = false
                )
            }
            // Uses recursion instead of a loop. Each call waits one second, so a full countdown
            // nests 60 calls, and it stops when its coroutine is cancelled because delay is
            // cancellable.
            countDownResendTimer()
        }
    }

    companion object {
        /**
         * Seconds to wait between resends. This value is shown in the button label when a
         * countdown is restarted.
         */
        private const val RESEND_COUNTDOWN = 60
        /**
         * Length of one countdownResendTimer tick, in milliseconds.
         */
        private const val ONE_SECOND_DELAY = 1000L
    }
}
