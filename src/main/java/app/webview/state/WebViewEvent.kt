package app.webview.state

/**
 * What a web view screen hands to its view model: a page to load, a link or intent to open, a
 * load error, a refreshed token to pass to the page.
 */
sealed class WebViewEvent
