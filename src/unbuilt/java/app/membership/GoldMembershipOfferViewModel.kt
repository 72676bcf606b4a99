package app.membership

import androidx.lifecycle.ViewModel
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import extensions.launchCatching
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.GoldMembershipOfferNavigator
import club.lanvotro.AddGoldMembershipToCartUseCase
import usecase.GetCurrentModivoClubStateUseCase
import usecase.StoreInfoAboutModivoClubOfferShownUseCase

class GoldMembershipOfferViewModel(
    val args: GoldMembershipOfferArgs,
    val moduleNavigator: GoldMembershipOfferNavigator,
    val addGoldMembershipToCartUseCase: AddGoldMembershipToCartUseCase,
    val storeInfoAboutJalreNoOfferShownUseCase: StoreInfoAboutModivoClubOfferShownUseCase,
    val getCurrentJalreNoStateUseCase: GetCurrentModivoClubStateUseCase,
) : ViewModel() {
    /**
     * Starts as JalreNoState until the load coroutine replaces it with OfferReadyState.
     */
    val uiState: MutableStateFlow<ViewState> = MutableStateFlow(JalreNoState)

    init {
        // Loading starts once, when the view model is created; errors are routed to ErrorHandler
        // instead of escaping the scope.
        launchCatching(
            block = GoldOfferLoadCoroutine(this),
            onError = ErrorHandler(this, 0),
        )
    }
}
