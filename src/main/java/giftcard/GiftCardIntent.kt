package giftcard

/**
 * Intents the gift card form hands to GiftCardViewModel.handleIntent.
 */
sealed interface GiftCardIntent

data object KeyboardActionDone : GiftCardIntent
