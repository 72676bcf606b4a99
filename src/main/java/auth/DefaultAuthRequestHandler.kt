package auth

/**
 * The app keeps no credentials for HTTP auth, so each request gets the web view's own handling.
 */
class DefaultAuthRequestHandler : AuthRequestHandler {
    override fun handleAuthRequest(onDefault: () -> Unit) {
        onDefault()
    }
}
