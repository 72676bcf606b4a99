package app.productlisting.multiselect

import search.OrderEventSource

/**
 * Event carrying a new search value of type OrderEventSource.
 */
data class UpdateSearchValue(val value: OrderEventSource): FilterEvent
