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

    /**
     * The screen's actions. Adding to cart marks the offer in progress (the add-to-cart error handler
     * clears it again) and runs the add-to-cart block; close and back leave the screen. Activating a
     * gift card names no target here, so it does nothing.
     */
    fun onAction(action: GoldMembershipOfferAction) {
        when (action) {
            GoldMembershipOfferAction.AddToCartClicked -> {
                (uiState.value as? OfferReady)?.let { uiState.value = it.copy(isAddToCartInProgress = true) }
                launchCatching(
                    block = GoldOfferAddToCartCoroutine(this),
                    onError = OfferErrorHandler(this, 1),
                )
            }
            GoldMembershipOfferAction.CloseClicked, GoldMembershipOfferAction.BackPressed -> moduleNavigator.navigateBack()
            GoldMembershipOfferAction.ActivateGiftCardClicked -> Unit
        }
    }
}
