/*
 * Loads advertiser details for the advertiser id in the args and handles link taps. LoadIntent
 * clears any earlier error, then runs the network call through safeLaunch, which is given
 * isLoading. A success stores the details in state, and a failure stores the error.
 * OnServiceLinkClicked opens the link through the app navigator.
 */
package app.telmevel

import app.ads2.AdsNetworkHolder
import app.common.safeLaunch
import app.coroutine.BaseViewModel
import app.wiring.ActivityAppNavigator
import app.lanvirel.TelmeVelScreenState
import com.valvotra.modivoapp.feature.ads.telmeVel.TelmeVelArgs
import kotlinx.coroutines.flow.MutableStateFlow

class TelmeVelViewModel(
    private val args: TelmeVelArgs,
    private val moduleNavigator: ActivityAppNavigator,
    private val getAdvertiserDetailsUseCase: AdsNetworkHolder,
) : BaseViewModel() {
    /**
     * Each update copies the current value, so fields a step does not touch keep their earlier
     * values.
     */
    val state: MutableStateFlow<TelmeVelScreenState> = MutableStateFlow(TelmeVelScreenState())
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun onIntent(intent: TelmeVelIntent) {
        when (intent) {
            LoadIntent -> {
                // Reset before each attempt, so an error from an earlier load does not stay in
                // state during a retry.
                state.value = state.value.copy(appErrorViewEntity = null)
                safeLaunch(
                    block = {
                        val advertiserDetails = getAdvertiserDetailsUseCase
                            .adsNetwork
                            .loadAdvertiserDetails(
                                request = args.advertiserId
                            )
                        state.value = state.value.copy(advertiserDetails = advertiserDetails)
                    },
                    onError = { error ->
                        state.value = state.value.copy(appErrorViewEntity = error)
                    },
                    loadingState = isLoading,
                )
            }

            is OnServiceLinkClicked -> moduleNavigator.appNavigator.openUrl(intent.link)
        }
    }
}
