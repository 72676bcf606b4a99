/*
 * Holds the single URL that a screen exposes through getWebProperties.
 */
package app.navigation

data class WebScreenProperties(val url: String)
