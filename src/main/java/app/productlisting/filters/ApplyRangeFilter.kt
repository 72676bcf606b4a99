package app.productlisting.filters

/**
 * Sent by the apply button: the selected range is returned if it changed.
 */
object ApplyRangeFilter : RangeFilterEvent()
