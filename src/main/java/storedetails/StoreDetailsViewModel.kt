/*
 * Holds the store details screen state and turns screen intents into work. State starts with only
 * a title. OnLoad clears any error and fetches details for args.storeId through the network
 * holder, then writes either the details or a mapped error back into state, with loading passed to
 * launchWithLoading. OnLinkClick opens the URL through the module navigator.
 */
package storedetails

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.eobuwieapp.R
import brands.di.StoreDetailsNavigator
import errors.toAppError
import storestate.StoreDetailsState
import app.store.StoreNetworkHolder
import app.coroutine.BaseViewModel

class StoreDetailsViewModel(
    private val args: StoreDetailsArgs,
    private val moduleNavigator: StoreDetailsNavigator,
    private val getStoreDetailsUseCase: StoreNetworkHolder,
) : BaseViewModel() {

    /**
     * The title is fixed at construction from args.internal and never changes afterwards; later
     * copies keep it.
     */
    val state = if (args.internal) {
        Label.fromResource(R.string.store_details_screen_about_us_title)
    } else {
        Label.fromResource(R.string.store_details_screen_about_partner_title)
    }.let {
        MutableStateFlow(StoreDetailsState(title = it))
    }

    /**
     * Kept apart from state and handed to launchWithLoading as its loading state, and the screen
     * reads it as a separate flag.
     */
    val loading = MutableStateFlow(false)

    fun onIntent(intent: LinkClickBase) {
        when (intent) {
            OnLoad -> {
                // Clearing the error first lets the screen leave the error view as soon as a retry
                // starts.
                state.value = state.value.copy(error = null)
                // On failure the throwable becomes an error entity, while details from an earlier
                // successful load stay in state and are hidden behind the error view.
                launchWithLoading(
                    loadingState = loading,
                    block = {
                        val details = getStoreDetailsUseCase.storeNetwork.getStoreDetails(args.storeId)

                        state.value = state.value.copy(
                            details = details
                        )
                    },
                    onError = { th ->
                        state.value = state.value.copy(
                            error = AppErrorViewEntityMapper.create(th.toAppError())
                        )
                    },
                )
            }

            is OnLinkClick -> {
                // The URL taken from the tapped annotation is passed to the app navigator
                // unchanged.
                moduleNavigator.appNavigator.openUrl(intent.url)
            }
        }
    }
}
