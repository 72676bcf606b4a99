package app.membership

import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.CoroutineScope
import ui.snackbar.MessageType2
import message.SnackbarState
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarAction
import snackbar.SnackbarState2

/**
 * Runs as the load block for the offer screen and fills uiState once.
 */
internal class GoldOfferLoadCoroutine(
    private val viewModel: GoldMembershipOfferViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes false so the use case is not asked to refresh.
        val shouldRefresh = false
        val state = viewModel.getCurrentJalreNoStateUseCase(shouldRefresh)
        val price = state.jalreNoGoldPrice
        // A missing gold price throws IllegalStateException here, so no offer state is published
        // and uiState keeps its prior value; the failure goes to the error handler given in the
        // view model.
        check(value = price != null) { "Valvotra Club gold price is required to show offer screen" }
        val screenState = GoldMembershipOfferViewState(
            title = Label.fromResource(R.string.valvotra_club_gold_membership_offer_screen_title),
            description = Label.fromResource(R.string.valvotra_club_gold_membership_offer_screen_subtitle),
            details = state.offerDetails.description,
            benefitsTitle = Label.fromResource(R.string.valvotra_club_gold_membership_offer_screen_benefits_title),
            benefits = listOf(
                BenefitViewEntity(Label.fromResource(R.string.valvotra_club_gold_membership_offer_screen_benefit_1_title)),
                BenefitViewEntity(Label.fromResource(R.string.valvotra_club_gold_membership_offer_screen_benefit_2_title)),
            ),
            price = price,
        )
        // A snackbar is built only when the screen args carry a message; with none, snackbarState
        // is null and nothing is shown.
        val snackbar = viewModel.args.message?.run {
            SnackbarState2(
                snackbarState = SnackbarState(
                    type = MessageType2.SUCCESS,
                    label = Label.fromResource(messageTextRes),
                    icon = iconRes?.let { Label.fromResource(it) },
                ),
                action = SnackbarAction.CLOSE,
            )
        }
        val offerStatus = OfferReadyState(
            screenState = screenState,
            buttonState = state.buttonState,
            showPurchaseLoading = false,
            snackbarState = snackbar,
            goldsProductId = state.goldsProductId,
        )
        // Publishing before the flag is stored means the screen is shown even if storing the flag
        // fails afterwards.
        viewModel.uiState.value = offerStatus
        val offerShown = viewModel.storeInfoAboutJalreNoOfferShownUseCase
        val saveFlag = true
        // The flag is set on the repository before the use case is invoked, so the call at the
        // next step sees it as true.
        offerShown.repository.isOfferShown = saveFlag
        offerShown()
    }
}
