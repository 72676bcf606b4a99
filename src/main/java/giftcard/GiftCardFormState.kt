/*
 * Holds the whole gift card screen state, which the view model updates and the screen renders.
 */
package giftcard

import ui.snackbar.SnackbarState

data class GiftCardFormState(
  val cardNumberFormField: GiftCardFormField = GiftCardFormField(),
  val cardPinFormField: GiftCardFormField = GiftCardFormField(),
  val snackbarState: SnackbarState? = null,
  val isLoading: Boolean = false
)
