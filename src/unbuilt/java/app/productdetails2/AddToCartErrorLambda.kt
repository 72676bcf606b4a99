/*
 * Failure callback that changes the view model's screen state, with kind choosing the path. Kind 0
 * clears the club state, and other values handle a failed membership card add-to-cart. The failure
 * path runs three steps in order: it clears the progress flag, logs the throwable as a warning,
 * then sets an error snackbar. These are separate atomic updates, so observers can see the flag
 * cleared before the snackbar appears.
 */
package app.productdetails2

import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.update
import app.logging.LogCategory
import logging.Logger
import pl.jaltavik.eobuwieapp.R
import app.offer.ProductPageScreenState
import snackbar.SnackbarAction
import snackbar.SnackbarState
import snackbarmessage.MessageSnackbarState
import snackbarmessage.MessageType

/**
 * Failure callback bound to a [ProductPageViewModel], selected by [kind]:
 *   kind 0 → clears the club state
 *   other  → handles a failed membership card add-to-cart: resets the
 *            progress flag, logs the error and shows an error snackbar
 */
class AddToCartErrorLambda(
    private val viewModel: ProductPageViewModel,
    private val kind: Int,
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Kind is fixed when the object is built; on the kind 0 path the throwable is ignored.
        when (kind) {
            0 -> updateState {
                it.copy(
                    clubState = null,
                )
            }
            else -> {
                val th = p1
                updateState { previous ->
                    previous.copy(
                        isAddingMembershipCardToCart = false,
                    )
                }
                Logger.logWarning(
                    message = "Failed to add Northwind Club GOLD membership card to cart",
                    error = th,
                    logCategory = LogCategory.ALL,
                )
                // The snackbar gets no dismiss timeout, a close button and action, no icon and no
                // click handler.
                updateState { previous ->
                    previous.copy(
                        errorSnackbarState = SnackbarState(
                            messageSnackbarState = MessageSnackbarState(
                                type = MessageType.ERROR,
                                text = Label.of(R.string.snackbar_error_add_to_cart),
                                dismissTimeout = null,
                                dismissButtonText = Label.of(R.string.snackbar_error_action_close),
                                showIcon = false,
                            ),
                            action = SnackbarAction.CLOSE,
                            onClick = null,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Kotlin's update reruns the transform if another writer changed the state in between, so
     * transforms passed here must stay free of side effects.
     */
    private fun updateState(transform: (ProductPageScreenState) -> ProductPageScreenState) {
        viewModel.state.update(transform)
    }
}
