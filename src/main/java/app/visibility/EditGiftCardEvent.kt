package app.visibility

/**
 * What the gift card value screen hands its view model (`EditGiftCardValueViewModel.onEvent`).
 */
sealed interface EditGiftCardEvent

/** The confirm button or the keyboard's action was pressed. */
object ConfirmClickedEvent : EditGiftCardEvent

/** The snackbar was dismissed. */
object MessageDismissedEvent : EditGiftCardEvent

/** The amount field gained or lost focus; it shows the raw input while focused. */
data class InputFocusChangedEvent(val isFocused: Boolean) : EditGiftCardEvent
