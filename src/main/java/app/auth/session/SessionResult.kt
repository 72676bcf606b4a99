package app.auth.session

/**
 * Outcome of a token refresh request.
 */
internal sealed class SessionResult
