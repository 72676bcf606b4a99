package app.webview.state

/**
 * The page asked for a refreshed session token (its "refreshToken" message).
 */
object RefreshTokenEvent : WebViewEvent()
