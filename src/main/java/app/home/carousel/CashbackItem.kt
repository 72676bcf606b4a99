/*
 * Home carousel entry holding one cashback view entity, printed as Cashback(viewEntity=...).
 */
package app.home.carousel

import composable.JalreNoCashbackViewEntity

data class CashbackItem(val viewEntity: JalreNoCashbackViewEntity) : HomeCarouselItem {
    override fun toString(): String = "Cashback(viewEntity=$viewEntity)"
}
