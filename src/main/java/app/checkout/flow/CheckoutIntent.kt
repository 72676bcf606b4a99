package app.checkout.flow

/**
 * What the checkout screen sends to CheckoutViewModel.onIntent.
 */
abstract class CheckoutIntent

object DismissError : CheckoutIntent()

object ContinueToSummary : CheckoutIntent()

object GoBack : CheckoutIntent()

object OpenGiftCardDialog : CheckoutIntent()

object ClearGiftCard : CheckoutIntent()

object Init : CheckoutIntent()

object OpenCheckoutHome : CheckoutIntent()

object RetryCheckout : CheckoutIntent()
