/*
 * Link-click event carrying the clicked URL as a plain string.
 */
package storedetails

data class OnLinkClick(
    val url: String,
) : LinkClickBase()
