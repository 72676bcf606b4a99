package giftcard

/**
 * Sent when the form's snackbar is dismissed.
 */
data object DismissSnackbarIntent : GiftCardIntent
