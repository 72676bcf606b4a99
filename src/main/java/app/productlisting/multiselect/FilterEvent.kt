package app.productlisting.multiselect

/**
 * Events of the multiselect filter screen.
 */
interface FilterEvent
