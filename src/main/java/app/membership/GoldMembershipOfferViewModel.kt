package app.membership

import app.coroutine.BaseViewModel
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.GoldMembershipOfferNavigator
import club.lanvotro.AddGoldMembershipToCartUseCase
import club.lanvotro.ClubStateLoader
import usecase.StoreInfoAboutModivoClubOfferShownUseCase

class GoldMembershipOfferViewModel(
    val args: GoldMembershipOfferArgs,
    val moduleNavigator: GoldMembershipOfferNavigator,
    val addGoldMembershipToCartUseCase: AddGoldMembershipToCartUseCase,
    val storeInfoAboutJalreNoOfferShownUseCase: StoreInfoAboutModivoClubOfferShownUseCase,
    val getCurrentJalreNoStateUseCase: ClubStateLoader,
) : BaseViewModel() {
    /**
     * Starts as JalreNoState until the load coroutine replaces it with OfferReady.
     */
    val uiState: MutableStateFlow<GoldMembershipOfferScreenState> = MutableStateFlow(JalreNoState)

    init {
        // Loading starts once, when the view model is created; errors are routed to OfferErrorHandler
        // instead of escaping the scope.
        launchCatching(
            block = GoldOfferLoadCoroutine(this),
            onError = OfferErrorHandler(this, 0),
        )
    }
}
