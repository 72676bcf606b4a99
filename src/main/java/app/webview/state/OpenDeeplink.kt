/*
 * WebViewEvent carrying a Deeplink; delegateWork is true when it is omitted.
 */
package app.webview.state

import app.address.Deeplink

data class OpenDeeplink(val deeplink: Deeplink, val delegateWork: Boolean = true): WebViewEvent()
