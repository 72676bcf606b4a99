package app.checkout

import checkout3.CheckoutRepository

/**
 * What the gift card value editor is handed; it reaches the checkout calls through `repository`.
 */
class GiftCardRepository(val repository: CheckoutRepository)
