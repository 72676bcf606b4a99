/*
 * Aggregates cart-level prices; duty, discount, delivery cost and cashback are nullable and may be
 * absent.
 */
package app.cart2

import app.jalreno.ClubGoldCashback
import app.money.Price
import java.io.Serializable

data class PriceCart(
    val price: Price,
    val base: Price,
    val duty: Price?,
    val discount: Discount?,
    val deliveryCostInfo: CartDeliveryCostInfo?,
    val acmeClubGoldCashback: ClubGoldCashback?
) : Serializable
