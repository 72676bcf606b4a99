package app.productlisting.filters

/**
 * Sent when the screen is left (back): the selected range is returned if it changed.
 */
object ConfirmRangeFilter : RangeFilterEvent()
