package app.productlisting.filters

/**
 * Sent by the clear button: the range goes back to the filter's full range.
 */
object ResetRangeFilter : RangeFilterEvent()
