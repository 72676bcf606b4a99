package app.productlisting.filters

/**
 * Events of the range filter.
 */
abstract class RangeFilterEvent
