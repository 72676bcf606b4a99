/*
 * Turns each HomeIntent into a change of the screen state, a navigation call or a launched
 * coroutine, with loading, CMS actions and club funds handled by extension functions in sibling
 * files that write the same state flow. The screen is meant to observe combinedState, which merges
 * that flow with the CMS, club funds and currency banner flows through transformState. LoadScreen
 * starts the home load and the init sequence side by side: initHome first refreshes the club funds
 * and checks offer visibility, and may then check whether to prompt for notifications.
 */
package app.home

import androidx.lifecycle.viewModelScope
import analytics.event.GenericHomeViewEvent
import app.coroutine.BaseViewModel
import app.carousel.ProductCarouselViewModel
import app.checkout.CheckoutTrackingRepository
import app.club.FundsLoading
import app.club.NotLoggedIn
import app.club.StatusDisabled
import app.club.StatusFailed
import app.club.StatusIdle
import app.club.StatusPending
import app.club.UserInJalreNo
import app.club.UserInJalreNoGold
import club.lanvotro.AvailableFundsStatusHolder
import club.lanvotro.AvailableFundsStatusUpdater
import club.lanvotro.FundsStatusResetter
import app.club.LoadingStatus
import club.lanvotro.JalreNoOfferEligibility
import app.club.NotInClub
import app.club.UninitializedStatus
import app.club.UnknownStatus
import app.club.UnsupportedStatus

import app.flag.NotificationPromptGate
import app.home2.HomeState
import app.home3.CurrencyBannerStateHolder
import app.home3.HomeCategoriesLoader
import app.home3.MarketAwareCurrencyBannerHolder
import app.navigation2.AppFlowNavigator
import notifications.NotificationSource as NotificationPromptSource
import analytics.tracking.AnalyticsTracker
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class HomeViewModel(
    internal val cmsViewModel: ProductCarouselViewModel,
    private val moduleNavigator: AppFlowNavigator,
    internal val getHomeUseCase: HomeCategoriesLoader,
    private val shouldShowEnableNotificationsScreenUseCase: NotificationPromptGate,
    private val checkShouldShowJalreNoBannerUseCase: JalreNoOfferEligibility,
    private val observeAdoptedCurrencyBannerUseCase: MarketAwareCurrencyBannerHolder,
    private val observeJalreNoAvailableFundsStatusUseCase: AvailableFundsStatusHolder,
    internal val refreshJalreNoAvailableFundsStatusUseCase: AvailableFundsStatusUpdater,
    private val clearJalreNoAvailableFundsStatusUseCase: FundsStatusResetter,
    private val closeAdoptedCurrencyBannerUseCase: CurrencyBannerStateHolder,
    internal val performanceService: CheckoutTrackingRepository
) : BaseViewModel() {
    /**
     * Every write here copies the current value; its cmsState, bottomBannerState and
     * jalreNoAvailableFundsStatus are replaced in combinedState, so reading them from this flow
     * gives stale values.
     */
    internal val state: MutableStateFlow<HomeState> = MutableStateFlow(HomeState())
    fun handleIntent(intent: HomeIntent) {
        when (intent) {
            RefreshScreen -> {
                // Only the snackbar is cleared; nothing is reloaded.
                state.value = state.value.copy(snackbarState = null)
            }
            LoadScreen -> {
                // Asked again while it runs (the home composed anew over this view model), the load is left to finish.
                if (state.value.isLoading) return
                // Setting isLoading makes a failed load show the full-screen error view instead of
                // a snackbar.
                state.value = state.value.copy(errorState = null, isLoading = true)
                viewModelScope.launch { loadHome(forceRefresh = false) }
                // Any error thrown by initHome goes to an empty handler, so the init sequence can
                // fail without changing the screen state.
                launchCatching(block = { initHome() }, onError = { })
            }
            ReloadClubFunds -> {
                viewModelScope.launch { refreshClubFunds(forceRefresh = false) }
                // The event is tracked as soon as the refresh is launched, not after it finishes.
                AnalyticsTracker.track(event = GenericHomeViewEvent())
            }
            ResetFundsStatus -> clearJalreNoAvailableFundsStatusUseCase.resetFundsStatus()
            RefreshAll -> {
                // Setting isRefreshing makes a failed forced load show a snackbar, not the error
                // view, unless isLoading is also still set.
                state.value = state.value.copy(snackbarState = null, isRefreshing = true)
                viewModelScope.launch { loadHome(forceRefresh = true) }
                // Both forced loads run at the same time; neither waits for the other.
                viewModelScope.launch { refreshClubFunds(forceRefresh = true) }
            }
            HideAdoptedCurrencyBanner -> {
                closeAdoptedCurrencyBannerUseCase.adoptedCurrencyBannerVisibilityStateHolder.state.value = false
            }
            InfoButtonClicked -> moduleNavigator.appNavigator.openInfo()
            JalreNoBannerClicked -> {
                // The status is read from combinedState, because this field is overwritten there
                // by the funds status flow.
                when (val clubStatus = combinedState.value.jalreNoAvailableFundsStatus) {
                    NotLoggedIn -> moduleNavigator.appNavigator.openLoginOrRegisterChooser(
                        LoginOrRegisterChooserArgs(PostLoginDestination.Home)
                    )
                    NotInClub -> moduleNavigator.appNavigator.showLoginBanner()
                    is UserInJalreNo -> {
                        // A club member outside a market that supports gold gets no response to
                        // the click.
                        if (clubStatus.goldSupportedByMarket) {
                            moduleNavigator.appNavigator.showHomeBanner()
                        }
                    }
                    is UserInJalreNoGold -> {
                        // A gold member's click does nothing while funds are still loading or when
                        // no funds value has arrived.
                        if (clubStatus.availableFundsState !is FundsLoading && clubStatus.availableFunds != null) {
                            moduleNavigator.appNavigator.openJalreNoFunds()
                        }
                    }
                    StatusIdle, StatusPending, StatusFailed, StatusDisabled -> Unit
                }
            }
            is CallCmsIntent -> {
                val event = intent.cmsIntent
                // A favourite change that fails ends up as an error snackbar through runCmsAction.
                viewModelScope.launch { runCmsAction(action = event) }
            }
        }
    }

    /**
     * Must stay declared after state, since property initializers run in order and this one reads
     * state. combine emits only after all four flows have emitted; until then the empty HomeState
     * is shown. Eager sharing starts collecting when the view model is built.
     */
    val combinedState: StateFlow<HomeState> =
        run {
            val fundsStatus = observeJalreNoAvailableFundsStatusUseCase.state
            combine(
                flow = state,
                flow2 = cmsViewModel.combinedState(),
                flow3 = fundsStatus,
                flow4 = observeAdoptedCurrencyBannerUseCase(),
                transform = ::transformState
            ).stateIn(viewModelScope, SharingStarted.Eagerly, HomeState())
        }

    internal suspend fun syncJalreNoStatus(): Boolean {
        // The club status is loaded first (unless already loaded), so the offer check receives the
        // user's actual club status.
        refreshClubFunds(forceRefresh = false)
        // Because refreshClubFunds swallows failures, this can be the value from before the
        // refresh.
        val clubState = observeJalreNoAvailableFundsStatusUseCase.state.value
        // Only UnknownStatus returns false, which is what lets initHome go on to the notification
        // check; each other result shows a banner first.
        when (checkShouldShowJalreNoBannerUseCase.getOfferVisibility(currentState = clubState)) {
            UninitializedStatus -> moduleNavigator.appNavigator.showHomeBanner()
            UnsupportedStatus -> moduleNavigator.appNavigator.showLoginBanner()
            LoadingStatus -> moduleNavigator.appNavigator.showLoadingBanner()
            UnknownStatus -> return false
        }
        return true
    }

    internal suspend fun openHomeIfEligible(): Boolean {
        val shouldShowEnableNotifications = shouldShowEnableNotificationsScreenUseCase
            .shouldPromptNotifications(NotificationPromptSource.OTHER)
        // Navigates only when a prompt is due and reports whether it did; initHome ignores the
        // result.
        when (shouldShowEnableNotifications) {
            true -> moduleNavigator.appNavigator.navigateToHome(NotificationPromptSource.OTHER)
            false -> return false
        }
        return true
    }
}
