/*
 * Loads the club state when the view model is created and picks the landing URL. A STANDARD or
 * GOLD status uses the customer URL, and any other or null status uses the default URL. If the
 * club is enabled and a URL exists, the web view is told to load it and the state records it.
 * Otherwise the app navigates back.
 */
package club.alnolor

import app.progress.JalreNoLinks
import app.coroutine.BaseViewModel
import app.coroutine2.CheckoutTrackingViewModel
import app.model.ReferenceLambda
import parcel.AppNavigator
import app.webview.state.LoadData
import app.progress.JalreNoState
import app.jalreno.ClubStatus
import club.lanvotro.ClubStateLoader
import kotlinx.coroutines.flow.MutableStateFlow

class JalreNoLandingViewModel
(
    val webViewComponentViewModel: CheckoutTrackingViewModel,
    val getCurrentJalreNoStateUseCase: ClubStateLoader,
    val appNavigator: AppNavigator
)
    :
    BaseViewModel()
{
    // Starts with an empty URL until getJalreNoState sets one.
    val state = MutableStateFlow(JalreNoLandingPageScreenState(""))
    val loading = MutableStateFlow(false)

    init {
        this.launchWithLoading({ getJalreNoState() }, ReferenceLambda(25), this.loading)
    }

    suspend fun getJalreNoState() {
        val clubState:JalreNoState = this.getCurrentJalreNoStateUseCase.loadClubState(false)
        val status: ClubStatus? = clubState.status
        val links: JalreNoLinks? = clubState.links
        val landingUrl = when(status){
            ClubStatus.STANDARD,
            ClubStatus.GOLD -> (links?.customerUrl)
            else -> (links?.defaultUrl)
        }
        clubState.isEnabled.let {
            if (it && landingUrl != null) {
                webViewComponentViewModel.onEvent(LoadData(landingUrl))
                state.value = state.value.copy(url = landingUrl)
            }
            else appNavigator.navigateBack()
        }
    }
}
