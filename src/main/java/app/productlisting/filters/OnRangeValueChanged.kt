/*
 * A range filter event that carries a Pair of Float values while the range is changing.
 */
package app.productlisting.filters

data class OnRangeValueChanged(
    val values: Pair<Float, Float>
) : RangeFilterEvent()
