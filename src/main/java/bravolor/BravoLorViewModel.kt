/*
 * Keeps the cookie screen's state in a StateFlow and changes it in response to intents. Loading
 * reads the stored consent from the repository, and a toggle changes the in-memory consent only.
 * Confirming persists whatever consent the state holds at that moment and then switches analytics
 * tracking. Failures while loading or saving become an error snackbar.
 */
package bravolor

import analytics.tracking.AnalyticsTracker
import analytics.event.PrivacySettingsConfirmEvent
import analytics.event.GenericPrivacySettingsSeePreferences
import app.coroutine.BaseViewModel
import app.data.repository.CookieConsentRepository
import consent.ConsentResult
import errors.toAppError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal open class BravoLorViewModel(
    private val cookieConsentRepository: CookieConsentRepository
) : BaseViewModel() {

    /**
     * The state starts with advertising declined and the status that loadConsent accepts, so
     * the screen has a value before any load.
     */
    private val _state = MutableStateFlow(BravoLorState(cookieConsent = ConsentResult(2L, false)))
    val state: StateFlow<BravoLorState> get() = _state
    /**
     * Reads the current state on every access, so a confirm sees any toggle dispatched before it.
     */
    val cookieConsent get() = state.value.cookieConsent

    /**
     * Because it is used as an expression, the when must cover every intent type.
     */
    fun dispatch(intent: BravoLorIntent) = when(intent) {
        LoadBravoLor -> {
            // isLoading is cleared by loadConsent or onLoadError.
            _state.value = _state.value.copy(isLoading = true)
            AnalyticsTracker.track(GenericPrivacySettingsSeePreferences())
            launchCatching(
                onError = ::onLoadError,
                block = { loadConsent() }
            )
        }
        is BooleanHolder -> setAdvertisingCookies(intent.value)
        is ConfirmMyPreferencesClick -> confirmPreferences(intent.onSuccess)
        DismissSnackbar -> {
            _state.value = _state.value.copy(snackBarState = null)
        }
    }

    /**
     * Nothing is persisted here; the change reaches the repository only through
     * confirmPreferences.
     */
    private fun setAdvertisingCookies(isAdvertisingCookiesAccepted: Boolean) {
        with(_state.value) {
            _state.value = this.copy(
                cookieConsent = cookieConsent.copy(
                    accepted = isAdvertisingCookiesAccepted
                )
            )
        }
    }

    /**
     * The analytics event records the accepted flag before saving. onSuccess runs only if
     * saveConsent returns without throwing; otherwise onLoadError shows the snackbar and onSuccess
     * is skipped.
     */
    fun confirmPreferences(onSuccess: () -> Unit) = launchCatching(
        block = {
            AnalyticsTracker.track(PrivacySettingsConfirmEvent(cookieConsent.accepted))
            saveConsent()
            onSuccess.invoke()
        },
        onError = ::onLoadError
    )

    private suspend fun loadConsent() {
        // A cached consent with any status other than 2 is replaced by advertising declined; with
        // none stored the starting consent stays.
        cookieConsentRepository.getConsent()?.let { cookieConsent ->
            _state.value = state.value.copy(
                cookieConsent = cookieConsent.takeIf { it.status == 2L } ?: ConsentResult(2L, false),
                isLoading = false,
            )
        } ?: run { _state.value = state.value.copy(isLoading = false) }
    }

    /**
     * Also handles save failures, and clears isLoading in both cases.
     */
    private fun onLoadError(error: Throwable) {
        _state.value = state.value.copy(
            snackBarState = toErrorSnackbarState(error.toAppError()),
            isLoading = false,
        )
    }

    /**
     * If the repository save throws, the tracking switch below is never reached. For example,
     * accepted = true leads to enableTracking, and false leads to disableTracking.
     */
    private suspend fun saveConsent() {
        cookieConsentRepository.saveConsent(cookieConsent)
        when (cookieConsent.accepted) {
            true -> {
                AnalyticsTracker.enableTracking()
            }
            false -> {
                AnalyticsTracker.disableTracking()
            }
        }
    }
}
