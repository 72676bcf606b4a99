package app.checkout2

/**
 * What the checkout finalize screen asks its view model to do: repay with the web view data, or
 * pass a CMS cart item on to the CMS view model.
 */
sealed interface PaymentAction
