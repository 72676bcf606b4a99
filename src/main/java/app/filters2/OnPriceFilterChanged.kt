/*
 * Event that carries an untyped pair of values from a price change.
 */
package app.filters2

import kotlin.Pair

data class OnPriceFilterChanged(val values: Pair<*, *>) : FilterEvent()
