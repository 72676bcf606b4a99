/*
 * Holds one URL string as an immutable value with value-based equality.
 */
package sandbox

data class ShowSandboxBrowserRequest(val url: String)
