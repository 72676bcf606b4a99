package utils

import analytics.ItemListName

/**
 * A banner's analytics list name, sent as an add-to-cart event's `itemListName`: its string form, as
 * the favourites' `item_list_name` is read (`ClockProvider`).
 */
fun bannerName(banner: ItemListName): String = banner.toString()
