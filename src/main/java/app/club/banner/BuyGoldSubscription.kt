/*
 * Holds the Price for the gold subscription offer as a JalreNoViewState.
 */
package app.club.banner

import app.money.Price

data class BuyGoldSubscription(
    val price: Price
) : JalreNoViewState
