/*
 * A UiState carrying the amount still to be paid.
 */
package app.checkout.state

import app.money.Price

public data class PaymentRequiredState(
  public val amountToPay: Price,
) : UiState()
