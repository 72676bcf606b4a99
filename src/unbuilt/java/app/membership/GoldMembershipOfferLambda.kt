/*
 * Turns the offer UI state into a composable lambda. The ready state draws the offer content above
 * a bottom button, and the loading state draws the loader.
 */
package app.membership

import androidx.compose.runtime.Composable
import buttons.BottomActionButton
import loaders.ErrorLoader

internal object GoldMembershipOfferLambda {
    fun content(
        uiState: OfferUiState,
        onAction: (GoldMembershipOfferAction) -> Unit,
    ): @Composable () -> Unit =
        {
            when (uiState) {
                is OfferReadyState -> {
                    OfferContent(uiState.offer, uiState.isActive, uiState.isPending, onAction)
                    // A click on the button is sent to the same onAction callback as
                    // ButtonClicked.
                    BottomActionButton(
                        uiState.button,
                        onClick = { onAction(GoldMembershipOfferAction.ButtonClicked) },
                    )
                }
                OfferLoadingState -> ErrorLoader()
            }
        }
}
