/*
 * Event that carries an untyped pair of values from a finished price change.
 */
package app.filters2

import kotlin.Pair

data class OnPriceFilterChangeFinished(val values: Pair<*, *>) : FilterEvent()
