/*
 * Builds the gold offer screen state from the loaded club state, publishes it, then records that
 * the offer was shown. It runs once from the view model's init under launchCatching. Any failure,
 * including a missing price, goes to the load error handler, and uiState keeps its initial value.
 */
package app.membership

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.CoroutineScope
import ui.snackbar.MessageType
import ui.snackbar.SnackbarState
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarAction
import snackbar.SnackbarState as SnackbarState2

internal class GoldOfferLoadCoroutine(
    private val viewModel: GoldMembershipOfferViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shouldRefresh = false
        val state = viewModel.getCurrentJalreNoStateUseCase.loadClubState(shouldRefresh)
        val price = state.clubGoldCardPrice
        // check throws IllegalStateException on a null price, so nothing is published or recorded.
        check(value = price != null) { "Valvotra Club gold price is required to show offer screen" }
        val screenState = GoldMembershipOfferViewEntity(
            screenTitle = Label.fromResource(R.string.valvotra_club_gold_membership_offer_screen_title),
            screenSubtitle = Label.fromResource(R.string.valvotra_club_gold_membership_offer_screen_subtitle),
            image = state.media?.joinGoldImageUrl,
            title = Label.fromResource(R.string.valvotra_club_gold_membership_offer_screen_benefits_title),
            benefits = listOf(
                BenefitViewEntity(Label.fromResource(R.string.valvotra_club_gold_membership_offer_screen_benefit_1_title)),
                BenefitViewEntity(Label.fromResource(R.string.valvotra_club_gold_membership_offer_screen_benefit_2_title)),
            ),
            membershipPrice = price,
        )
        // An initial snackbar in the args becomes a success snackbar with a close action. Without
        // one, the ready state carries null.
        val snackbar = viewModel.args.initialSnackbar?.run {
            SnackbarState2(
                state = SnackbarState(
                    snackbarType = MessageType.SUCCESS,
                    description = Label.fromResource(messageTextRes),
                    image = iconRes?.let { Image.ResourceImage(it, null) },
                ),
                action = SnackbarAction.CLOSE,
            )
        }
        val offerStatus = OfferReady(
            offerViewEntity = screenState,
            isActivateCardButtonVisible = state.areGiftCardsSupportedByMarket,
            isAddToCartInProgress = false,
            snackBarState = snackbar,
            jalreNoGoldProductId = state.clubGoldCardProductId,
        )
        viewModel.uiState.value = offerStatus
        val offerShown = viewModel.storeInfoAboutJalreNoOfferShownUseCase
        val saveFlag = true
        // The repository flag is set before the use case is invoked. Both happen only after the
        // ready state is published.
        offerShown.repository.flag = saveFlag
        offerShown()
    }
}
