package auth

/**
 * Answers a web view's HTTP auth request; onDefault is the web view's own handling of it.
 */
interface AuthRequestHandler {
    fun handleAuthRequest(onDefault: () -> Unit)
}
