/*
 * Immutable value holding one cause string, compared by that string.
 */
package app.browser3

data class CloseInternalBrowserResponse(val cause: String)
