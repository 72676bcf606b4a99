package app.search2

/**
 * Wraps a single page category string as a typed value.
 */
data class PageCategory(val value: String)
