/*
 * WebViewEvent that carries only a URL string to load.
 */
package app.webview.state

data class LoadData(val url: String) : WebViewEvent()
