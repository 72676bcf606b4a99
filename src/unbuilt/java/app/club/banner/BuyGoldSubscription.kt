package app.club.banner

import o30.Price

/**
 * Data class, so two instances with equal price compare equal.
 */
data class BuyGoldSubscription(
    val price: Price
) : CategoryRepositoryFactory
