package app.webview.auth

/**
 * What the web view hands to HttpAuthViewModel: an HTTP auth request, or showing and hiding the
 * cancel dialog.
 */
sealed class HttpAuthIntent

object ShowCancelDialog : HttpAuthIntent()

object HideCancelDialog : HttpAuthIntent()
