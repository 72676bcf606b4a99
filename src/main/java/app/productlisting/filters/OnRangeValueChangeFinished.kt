/*
 * A range filter event that carries a Pair of Float values for a finished change.
 */
package app.productlisting.filters

data class OnRangeValueChangeFinished(
    val values: Pair<Float, Float>
) : RangeFilterEvent()
